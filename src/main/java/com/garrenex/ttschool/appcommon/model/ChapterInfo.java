package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

/**
 * 目录
 */

public class ChapterInfo implements Serializable {
}
