package com.valledex.fontskeyboard.ui.keyboard.helpers

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.valledex.fontskeyboard.ui.keyboard.extensions.getSafeStorageContext
import com.valledex.fontskeyboard.ui.keyboard.models.Clip

/**
 * The clipboard history of the keyboard, in the database clips.db (device-protected storage, like
 * Config), so that it outlives the service. A text copied again moves to the top.
 */
class ClipsHelper(context: Context) : SQLiteOpenHelper(context.getSafeStorageContext(), "clips.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE clips (id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT NOT NULL UNIQUE)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun insertClip(clip: Clip) = writableDatabase.use { db ->
        db.delete("clips", "value = ?", arrayOf(clip.value))
        db.insert("clips", null, ContentValues().apply { put("value", clip.value) })
    }

    /** The newest first. */
    fun getClips(): List<Clip> = readableDatabase.use { db ->
        db.query("clips", arrayOf("id", "value"), null, null, null, null, "id DESC").use { c ->
            List(c.count) { c.moveToPosition(it); Clip(c.getLong(0), c.getString(1)) }
        }
    }

    fun deleteClips() = writableDatabase.use { it.delete("clips", null, null) }
}
