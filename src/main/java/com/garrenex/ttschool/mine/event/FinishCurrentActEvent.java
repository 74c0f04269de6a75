/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.garrenex.ttschool.mine.event;

public class FinishCurrentActEvent {
}
