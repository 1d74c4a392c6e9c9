package com.eltevio.dgc.entity.event;

/**
 * Posted when an arrival (pay on delivery) order has been created and its id stored.
 */
public class ArrivalEvent {
}
