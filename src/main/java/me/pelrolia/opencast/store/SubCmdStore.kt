/*
 * Keeps registered subcommands in a set, looks them up by name, and empties it on disable.
 */
package me.pelrolia.opencast.store

import me.pelrolia.opencast.commands.SubCmd

class SubCmdStore {

	val commandSet = HashSet<SubCmd>()


	fun disable() = commandSet.clear()

	fun register(vararg commands: SubCmd) {
		commandSet += commands
	}

	/**
	 * Case is ignored; if two names differ only by case, set order picks the result.
	 */
	fun byName(name: String) = commandSet.firstOrNull { it.name.equals(name, true) }
}
