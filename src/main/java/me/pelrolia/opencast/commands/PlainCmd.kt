/*
 * Wraps a reply function as a SubCmd whose execute sends the reply and returns false when the
 * function yields null.
 */
package me.pelrolia.opencast.commands

import org.bukkit.command.CommandSender

/** A sub-command that sends its [reply]; a null reply sends the usage. */
class PlainCmd(name: String, minArgs: Int = 0, usage: String? = null, val reply: (List<String>) -> String?) : SubCmd(name, minArgs, usage) {

	override fun execute(sender: CommandSender, args: List<String>) = reply(args)?.also { sender.sendMessage(it) } != null
}
