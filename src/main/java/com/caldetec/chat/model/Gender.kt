package com.caldetec.chat.model

/** A character's gender as the server's role gender value (RoleItem.gender). */
enum class Gender(val value: Int) {
    MALE(1),
    FEMALE(2)
}
