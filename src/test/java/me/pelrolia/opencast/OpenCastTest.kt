package me.pelrolia.opencast

import me.pelrolia.opencast.commands.BroadcastCmd
import org.bukkit.Bukkit
import org.bukkit.command.CommandSender
import org.junit.*
import org.junit.Assert.*
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class OpenCastTest : CommandSender {

	val got = CopyOnWriteArrayList<String>()
	val config = File("plugins/OpenCast/config.json")

	override fun sendMessage(message: String) {
		got += message
	}

	fun bc(line: String): String {
		got.clear()
		Bukkit.dispatch("bc $line")
		return got.joinToString("\n")
	}

	/**
	 * Polls 100 times at 50 ms intervals, so it fails after roughly five seconds without the
	 * message.
	 */
	fun waitFor(message: String) = assertTrue((1..100).any { Thread.sleep(50); message in got })

	@Before
	fun load() {
		config.delete()
		Bukkit.console = this
		Bukkit.load()
	}

	@After
	fun disable() = Bukkit.plugin.onDisable()

	@Test
	fun loadsAndHelps() {
		assertEquals(BroadcastCmd.help, bc(""))
		assertEquals(BroadcastCmd.help, bc("nope"))
	}

	@Test
	fun announce() = assertEquals("§cHi all\nAnnounced.", bc("announce &cHi all"))

	@Test
	fun addListRemoveAndReload() {
		assertEquals("Added message 1.", bc("add &aHello"))
		bc("add Second")
		assertEquals("1: §aHello\n2: Second", bc("list"))
		bc("remove 1")
		config.writeText(config.readText().replace("Second", "Edited"))
		bc("reload")
		assertEquals("1: Edited", bc("list"))
	}

	@Test
	fun mistakesSendUsage() {
		bc("add Hi")
		for (line in listOf("add", "remove 2", "remove x", "interval 0", "interval x"))
			// With one message stored, "remove 2" is out of range, so each line must answer with
			// its usage, e.g. "/bc remove <".
			assertTrue(line, bc(line).startsWith("/bc ${line.substringBefore(' ')} <"))
	}

	@Test
	fun autoBroadcastFollowsIntervalAndToggles() {
		bc("add Tick")
		bc("interval 1")
		waitFor("Tick")
		bc("disable")
		got.clear()
		Thread.sleep(1500)
		assertFalse("Tick" in got)
		bc("enable")
		waitFor("Tick")
	}

	@Test
	fun tabCompletesNames() = assertEquals(BroadcastCmd.commands.joinToString("\n"), bc("\t"))
}
