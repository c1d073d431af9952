/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.caldetec.chat.data.entity;

public final class Entity {
}
