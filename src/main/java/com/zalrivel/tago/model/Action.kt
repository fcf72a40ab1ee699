/*
 * Holds an action name, a link and a map of string parameters as one Serializable value, with a
 * toString that prints all three.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class Action(val actionName: String,
             val link: String,
                  val params:Map<String,String>): Serializable {
    override fun toString(): String {
        return "Action(actionName=$actionName, link=$link, params=$params)"
    }

}
