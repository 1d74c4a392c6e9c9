package com.eltevio.dgc.entity.event;

/**
 * An event that carries nothing.
 */
public class EmptyEvent {
}
