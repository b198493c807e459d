package com.valledex.fontskeyboard.utils

import com.valledex.fontskeyboard.data.model.Font
import com.valledex.fontskeyboard.data.model.ServerFont

/** The fonts of the server's font.json as the lists' Font items; the thumb stays a server path. */
fun List<ServerFont>.toListFont(): List<Font> = map { Font(id = it.id, thumb = it.thumb, path = it.path, reward = it.reward) }
