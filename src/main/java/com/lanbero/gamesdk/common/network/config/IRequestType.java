/*
 * Supplies how a request body is sent, as a BodyType such as FORM.
 */
package com.lanbero.gamesdk.common.network.config;

import com.lanbero.gamesdk.common.network.model.BodyType;

public interface IRequestType {
    BodyType getType();
}
