/*
 * Dispatches /bc: the first argument names a subcommand looked up in SubCmdStore, and the
 * remaining arguments are passed to it. With no arguments or an unknown name, the colored help
 * text is sent instead. Tab completion offers a fixed list of names while the first argument is
 * typed.
 */
package me.pelrolia.opencast.commands

import me.pelrolia.opencast.store.SubCmdStore
import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter

class BroadcastCmd(val cmdStore: SubCmdStore) : CommandExecutor, TabCompleter {

	override fun onTabComplete(sender: CommandSender, cmd: Command, label: String, args: Array<out String>): ArrayList<String>? {
		// Names are suggested while the first argument is typed; null lets Bukkit fall back to its
		// default completions.
		return if (args.size <= 1) commands else null
	}

	override fun onCommand(sender: CommandSender, cmd: Command, label: String, args: Array<out String>): Boolean {

		if (args.isEmpty()) {
			sender.sendMessage(help)
			return true
		}

		// Copied into a mutable list so the subcommand name can be removed, leaving only its own
		// arguments; for "/bc remove 3" execute gets ["3"].
		val argList = args.toMutableList()

        cmdStore.byName(argList.removeAt(0))?.let {

            // Usage is shown both when too few arguments are given and when execute reports
            // failure, but only if the subcommand has a usage string.
            if (argList.size < it.minArgs || !it.execute(sender, argList)) {

                if (it.usage != null) {
                    sender.sendMessage(it.usage)
                }
            }

        } ?: sender.sendMessage(help)

		// Returning true in every case keeps Bukkit from sending the command's own usage message.
		return true
	}


	companion object {

		/**
		 * Fixed list, kept separately from the names registered in the store.
		 */
		val commands = arrayListOf("announce", "list", "reload", "add", "remove", "enable", "disable", "interval")

		val help =
				"${ChatColor.AQUA}${ChatColor.BOLD}Open${ChatColor.RESET}${ChatColor.BOLD}Caster${ChatColor.RESET}\n" +
				"    ${ChatColor.AQUA}/bc ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Show Commands.\n" +
				"    ${ChatColor.AQUA}/bc list ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}List currently set messages.\n" +
				"    ${ChatColor.AQUA}/bc announce ${ChatColor.GREEN}<Message> ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Broadcasts a message to the whole server.\n" +
				"    ${ChatColor.AQUA}/bc reload ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Reload the config.\n" +
				"    ${ChatColor.AQUA}/bc add ${ChatColor.GREEN}<Message> ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Add an auto broadcast message from the list.\n" +
				"    ${ChatColor.AQUA}/bc remove ${ChatColor.GREEN}<ID> (Each message get an ID such as 1, 2 etc..) ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Remove an auto broadcast message from the list.\n" +
				"    ${ChatColor.AQUA}/bc enable ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Enables Auto Broadcaster.\n" +
				"    ${ChatColor.AQUA}/bc disable ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Disables the Auto Broadcaster.\n" +
				"    ${ChatColor.AQUA}/bc interval ${ChatColor.GREEN}<#> ${ChatColor.DARK_GRAY}- ${ChatColor.GRAY}Set an interval between auto broadcast (Seconds)"
	}
}
