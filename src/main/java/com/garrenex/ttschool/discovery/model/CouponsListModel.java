/*
 * Empty BaseObservable subclass with no fields or bindable properties.
 */
package com.garrenex.ttschool.discovery.model;

import androidx.databinding.BaseObservable;

public class CouponsListModel extends BaseObservable {
}
