/*
 * Names three GIF display modes as a plain enum with no behavior of its own.
 */
package com.fx678.finace.a1024.gif;

/**
 * GIF显示方式: 解码完成后再显示、边解码边显示、先显示第一帧
 */
public enum GifImageType {
	WAIT_FINISH, SYNC_DECODER, COVER
}
