package com.valledex.fontskeyboard.ui.keyboard.japanese

/**
 * Romaji typed on the Japanese QWERTY layout → hiragana, the reading that [KanjiConverter] looks up.
 * Letters that don't make a kana yet (the "k" of "k|a") stay as they are.
 */
object RomajiConverter {
    private const val VOWELS = "aiueo"

    private val kana: Map<String, String> = HashMap<String, String>().apply {
        listOf(
            "" to "あいうえお", "k" to "かきくけこ", "g" to "がぎぐげご", "s" to "さしすせそ", "z" to "ざじずぜぞ",
            "t" to "たちつてと", "d" to "だぢづでど", "n" to "なにぬねの", "h" to "はひふへほ", "b" to "ばびぶべぼ",
            "p" to "ぱぴぷぺぽ", "m" to "まみむめも", "r" to "らりるれろ"
        ).forEach { (consonant, row) -> VOWELS.forEachIndexed { i, vowel -> put("$consonant$vowel", row[i].toString()) } }
        mapOf("ya" to "や", "yu" to "ゆ", "yo" to "よ", "wa" to "わ", "wo" to "を", "shi" to "し", "chi" to "ち",
            "tsu" to "つ", "fu" to "ふ", "ji" to "じ").forEach { (romaji, kana) -> put(romaji, kana) }
        // kya → きゃ, sha → しゃ, cha → ちゃ, ja → じゃ
        val small = listOf("ゃ", "ゅ", "ょ")
        "kgnhbpmr".forEach { c -> "auo".forEachIndexed { i, vowel -> put("${c}y$vowel", get("${c}i") + small[i]) } }
        listOf("sh" to "し", "ch" to "ち", "j" to "じ").forEach { (prefix, base) -> "auo".forEachIndexed { i, vowel -> put("$prefix$vowel", base + small[i]) } }
    }

    fun toHiragana(romaji: String): String {
        val text = romaji.lowercase()
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val next = text.getOrNull(i + 1)
            when {
                // A doubled consonant is a small tsu: "tte" → "って".
                next == c && c.isLetter() && c !in VOWELS && c != 'n' -> out.append('っ').also { i++ }
                // "n" before a consonant is ん; before a vowel or "y" it begins the next kana.
                c == 'n' && next != null && next !in VOWELS && next != 'y' -> {
                    out.append('ん')
                    i += if (next == 'n' && text.getOrNull(i + 2).let { it == null || (it !in VOWELS && it != 'y') }) 2 else 1
                }

                else -> {
                    val match = (3 downTo 1).firstOrNull { n -> i + n <= text.length && kana.containsKey(text.substring(i, i + n)) }
                    if (match == null) {
                        out.append(c)
                        i++
                    } else {
                        out.append(kana[text.substring(i, i + match)])
                        i += match
                    }
                }
            }
        }
        return out.toString()
    }
}
