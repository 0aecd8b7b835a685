/*
 * Runs an auto broadcaster that posts a random stored message to the whole server at a fixed
 * interval, and adds /bc subcommands to manage it. onEnable loads config.json first. It then
 * registers each subcommand in the shared SubCmdStore and hands that store to BroadcastCmd as
 * executor and tab completer. Commands that change settings call save to rewrite the file and
 * restart to replace the timer task, so a change takes effect at once. Settings is replaced as a
 * whole on load, and the timer reads the property again on every run.
 */
package me.pelrolia.opencast

import com.google.gson.Gson
import me.pelrolia.opencast.commands.*
import me.pelrolia.opencast.extensions.*
import me.pelrolia.opencast.store.SubCmdStore
import org.bukkit.Bukkit
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.BukkitRunnable
import java.io.File
import java.util.Random

val random = Random()

/** config.json; interval in seconds. */
class Settings(var enabled: Boolean = true, var interval: Int = 60, val messages: MutableList<String> = ArrayList())

class OpenCast : JavaPlugin() {

	val cmdStore = SubCmdStore()
	var settings = Settings()
	private var broadcaster: BukkitRunnable? = null
	private val configFile get() = File(dataFolder, "config.json")

	override fun onEnable() {
		load()
		cmdStore.register(
			PlainCmd("announce", 1, "/bc announce <Message>") {
				Bukkit.broadcastMessage(it.joinToString(" ").format())
				"Announced."
			},
			PlainCmd("list") { settings.messages.withIndex().joinToString("\n") { "${it.index + 1}: ${it.value.format()}" } },
			PlainCmd("reload") {
				load()
				"Reloaded."
			},
			PlainCmd("add", 1, "/bc add <Message>") {
				settings.messages += it.joinToString(" ")
				save()
				"Added message ${settings.messages.size}."
			},
			PlainCmd("remove", 1, "/bc remove <ID>") {
				it[0].toIntOrNull()?.takeIf { id -> id in 1..settings.messages.size }?.let { id ->
					settings.messages.removeAt(id - 1)
					save()
					"Removed message $id."
				}
			},
			toggle("enable", true),
			toggle("disable", false),
			PlainCmd("interval", 1, "/bc interval <#>") {
				it[0].toIntOrNull()?.takeIf { seconds -> seconds > 0 }?.let { seconds ->
					settings.interval = seconds
					save()
					restart()
					"Interval: $seconds seconds."
				}
			}
		)
		val broadcastCmd = BroadcastCmd(cmdStore)
		getCommand("bc")!!.apply {
			executor = broadcastCmd
			tabCompleter = broadcastCmd
		}
	}

	private fun toggle(name: String, enabled: Boolean) = PlainCmd(name) {
		settings.enabled = enabled
		save()
		restart()
		"Auto broadcaster ${name}d."
	}

	override fun onDisable() {
		broadcaster?.cancel()
		cmdStore.disable()
	}

	fun load() {
		// Falls back to defaults when Gson yields null, and the save that follows writes the
		// parsed or default values back to config.json.
		settings = Gson().fromJson(configFile.readJson(), Settings::class.java) ?: Settings()
		save()
		restart()
	}

	/** Writes config.json. */
	fun save() = configFile.write { Gson().toJson(settings, it) }

	/** Restarts the auto broadcaster with the current settings. */
	fun restart() {
		broadcaster?.cancel()
		if (settings.enabled) broadcaster = object : BukkitRunnable() {
			override fun run() = settings.messages.run {
				if (isNotEmpty()) Bukkit.broadcastMessage(this[random.nextInt(size)].format())
			}
		}.apply { runTaskTimer(this@OpenCast, settings.interval * 20L, settings.interval * 20L) }
	}
}
