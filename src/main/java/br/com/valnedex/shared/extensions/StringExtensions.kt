/*
 * Strips symbols from a string, fills a mask pattern with its characters, and shortens a card
 * number to its last four characters behind a fixed prefix.
 */
package br.com.valnedex.shared.extensions

fun String.unmask(replaceSymbols: Set<String>): String {
    var text = this
    replaceSymbols.forEach { value ->
        text = text.replace(value, "")
    }

    return text
}

fun String.mask(format: String): String {
    val builder = StringBuilder()
    var formatPositionIndex = 0

    val extractedNumber = this

    for (i in format.indices) {
        // Stops when the input runs out, so "123" with "###.###" gives "123" and drops the dot.
        if (formatPositionIndex >= extractedNumber.count()) {
            break
        }

        var formatChar = format[i]

        if ('#' == formatChar) {
            formatChar = extractedNumber[formatPositionIndex++]
        }

        builder.append(formatChar)
    }
    return builder.toString()
}

fun String.maskCardNumber(): String
        = "•••• ${this.replace(" ", "").takeLast(4)}"
