/*
 * Defines two animation kinds, each carrying a fixed string in animName.
 */
package com.valledex.fontskeyboard.services

enum class AnimType(val animName: String){
    Default("default"),
    AnimType1("anim_type_1.")
}
