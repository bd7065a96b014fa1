package com.ralrotix.base.bus.event;

/**
 * EventBus message: the page holding a video has scrolled.
 */
public class ScrollEvent {
}
