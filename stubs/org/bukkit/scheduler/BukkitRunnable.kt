// Stand-in for BukkitRunnable: a daemon timer, 20 ticks a second.
package org.bukkit.scheduler

import org.bukkit.Bukkit
import java.util.Timer
import kotlin.concurrent.timerTask

abstract class BukkitRunnable : Runnable {
	private val timer = Timer(true)
	private var cancelled = false

	/**
	 * Runs on a timer thread, not the server thread.
	 */
	fun runTaskTimer(plugin: Any, delay: Long, period: Long) =
		timer.schedule(timerTask { synchronized(Bukkit) { if (!cancelled) this@BukkitRunnable.run() } }, delay * 50, period * 50)

	fun cancel() {
		cancelled = true
		timer.cancel()
	}
}
