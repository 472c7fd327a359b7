package com.lanbero.gamesdk.common.network.model;

/**
 * How a request body is sent.
 */
public enum BodyType {
    FORM
}
