package me.pelrolia.opencast.extensions

import org.bukkit.ChatColor
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter

// Translates '&' color codes into Bukkit chat colors
fun String.format(): String = ChatColor.translateAlternateColorCodes('&', this)


fun File.write(directory: File = parentFile, write: (FileWriter) -> Unit) {

	// FileWriter fails when the parent directory is missing, so create it first.
	if (!directory.exists()) {
		directory.mkdirs()
	}

	FileWriter(this, Charsets.UTF_8).use { fileWriter ->
		write(fileWriter)
	}
}

// Reads the file as UTF-8 and joins its lines without separators
fun File.readJson(): String {

	// A missing file yields an empty string instead of an exception.
	if (!exists()) {
		return ""
	}

	val builder = StringBuilder()

	FileInputStream(this).bufferedReader().use {
		it.lineSequence().forEach { builder.append(it) }
	}

	return builder.toString()
}
