/*
 * Extracts a zip archive into a folder under the app cache and returns the absolute paths of the
 * extracted files in keyboard order. unzipToCache writes every file entry first, then reorders its
 * result list in place with sortPathsByQwerty and three moveAnyPathToEnd calls, and the order of
 * those calls decides the tail of the list.
 */
package com.valledex.fontskeyboard.utils

import android.content.Context
import com.valledex.fontskeyboard.constant.QWERTY_ORDER
import java.io.File
import java.util.zip.ZipInputStream

// Ký tự -> vị trí của nó trong thứ tự QWERTY
private val QWERTY_MAP = QWERTY_ORDER.withIndex().associate { it.value to it.index }

fun unzipToCache(
    context: Context, zipFile: File, cacheFolderName: String = "zip_" + System.currentTimeMillis()
): List<String> {
    val result = mutableListOf<String>()
    // Any throwable, including the SecurityException below, is swallowed here, and the caller then
    // gets the paths written so far, unsorted, with no error raised.
    runCatching {
        val targetDir = File(context.cacheDir, cacheFolderName)
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        ZipInputStream(zipFile.inputStream().buffered()).use { zipInputStream ->
            var entry = zipInputStream.nextEntry

            while (entry != null) {
                // The check below accepts the target folder itself or a path under it plus a
                // separator, so an entry resolving into a sibling folder such as zip_10 is not
                // taken as inside zip_1.
                val outputFile = File(targetDir, entry.name)

                // Bảo mật: tránh lỗi Zip Path Traversal Vulnerability
                if (outputFile.canonicalPath != targetDir.canonicalPath &&
                    !outputFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator)
                ) {
                    throw SecurityException("Zip entry outside target dir: ${entry.name}")
                }

                if (entry.isDirectory) {
                    outputFile.mkdirs()
                } else {
                    outputFile.parentFile?.mkdirs()
                    outputFile.outputStream().use { output ->
                        zipInputStream.copyTo(output)
                    }
                    // Trả về đường dẫn tuyệt đối của file
                    result.add(outputFile.absolutePath)
                }

                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
        }
        sortPathsByQwerty(result)
        moveAnyPathToEnd(result, "comma")
        // Each call moves its matches behind everything else, so the final order is all other
        // files, then comma, then emoji, then dot.
        moveAnyPathToEnd(result, "emoji")
        moveAnyPathToEnd(result, "dot")
    }
    return result
}

fun sortPathsByQwerty(paths: MutableList<String>) {
    paths.sortWith(
        compareBy(
            {
                val name = it.replace(".webp", "")
                // For /d/k.webp the key is 'k'; characters absent from QWERTY_ORDER get
                // Int.MAX_VALUE and, since sortWith is stable, keep their previous order at the
                // end.
                QWERTY_MAP[name.last()] ?: Int.MAX_VALUE
            })
    )
}

fun moveAnyPathToEnd(paths: MutableList<String>, pathToEnd: String) {
    val regular = mutableListOf<String>()
    val last = mutableListOf<String>()

    for (path in paths) {
        // Case is ignored and the whole path is searched; both groups keep their relative order.
        if (path.contains(pathToEnd, true)) {
            last.add(path)
        } else {
            regular.add(path)
        }
    }

    paths.clear()
    paths.addAll(regular)
    paths.addAll(last)
}
