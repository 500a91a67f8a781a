/*
 * A server plugin that answers chat commands by sending players lines taken from its config file.
 * On enable it logs a message and writes the default config if none exists. onCommand refuses
 * non-player senders, then branches on the command name. "coords", or "kothinfo" with no
 * arguments, sends a header and the entries koth1 to koth9 to holders of kothinfo.coords.
 * "kothinfo" with one argument handles reload, help and version, each behind its own permission.
 */
package me.TALLEVO.KothInfo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public void onEnable(){
		Bukkit.getServer().getLogger().info("KoTH-INFO has been ENABLED!");
		
		// saveDefaultConfig copies the bundled config.yml only when the data folder has none, so
		// an edited file is kept; every getConfig call in onCommand reads from it.
		saveDefaultConfig();
	}
	
	public void onDisable(){
		Bukkit.getServer().getLogger().info("KoTH-INFO has been DISABLED!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		// This check must come first because both command branches cast the sender to Player.
		if(!(sender instanceof Player)){
			
			// ChatColor.RED adds a section-sign code that translateAlternateColorCodes leaves as
			// it is, while '&' codes in the prefix are turned into colour codes.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "You must be a player to use this command!"));
			
			return true;
		}		
		
		// getName is the command's registered name, so an alias of "coords" also lands in this
		// branch.
		if(cmd.getName().equalsIgnoreCase("coords")){
			
			Player p = (Player) sender;
			
			// Any argument at all gives the usage hint instead of the list; for example, "/coords
			// 1" only shows the hint.
			if(args.length == 0){

					if(p.hasPermission("kothinfo.coords")){
						
						// The header and nine entries go out in fixed key order, and the same
						// sequence is repeated in the kothinfo branch, so adding an entry means
						// editing both places.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("kothheader")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth1")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth2")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth3")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth4")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth5")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth6")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth7")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth8")));
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth9")));
						
						return true;
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "You do not have permission to use this command!"));
					}
					
			}else{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "Type " + ChatColor.DARK_RED + "/coords " + ChatColor.RED + "to see all of the KoTH information."));
				
			}

			
		}
		
		// Listing here uses the same kothinfo.coords permission as the coords command.
		if(cmd.getName().equalsIgnoreCase("kothinfo")){
			
			Player p = (Player) sender;
			
			if(args.length == 0){
				
				if(p.hasPermission("kothinfo.coords")){
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("kothheader")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth1")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth2")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth3")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth4")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth5")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth6")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth7")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth8")));
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("koth9")));
					
					return true;
					
				}else{
					
					// Unlike the other denials, this one has no prefix and no '&' translation.
					p.sendMessage(ChatColor.RED + "You do not have permission to do this!");
					
				}
				
			}else if(args.length == 1){
				
				// Subcommands are matched case-insensitively, so "/kothinfo RELOAD" also reloads.
				if(args[0].equalsIgnoreCase("reload")){
					
					if(p.hasPermission("kothinfo.reload")){
						
						// The confirmation is built before reloadConfig runs, so its prefix and
						// reload text come from the values loaded before the reload. The two parts
						// are translated separately and then joined.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("reload")));
						
						// reloadConfig rereads the file from disk, so later getConfig calls show
						// edited entries without a server restart.
						reloadConfig();
						
						return true;
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "You do not have permission to use this command!"));
					}
					
				}else if(args[0].equalsIgnoreCase("help")){
					
					if(p.hasPermission("kothinfo.help")){
						
						p.sendMessage(ChatColor.DARK_GRAY + "------" + ChatColor.GREEN + " KoTH-Info Help " + ChatColor.DARK_GRAY + "------");
						
						p.sendMessage(ChatColor.RED + "/koths or /coords" + ChatColor.YELLOW + ChatColor.BOLD + "  >>  " + ChatColor.GRAY + "Displays the KoTH information.");
						
						p.sendMessage(ChatColor.RED + "/kothinfo reload" + ChatColor.YELLOW + ChatColor.BOLD + "  >>  " + ChatColor.GRAY + "Reloads the KoTH-Info config file..");
						
						p.sendMessage(ChatColor.RED + "/kothinfo version" + ChatColor.YELLOW + ChatColor.BOLD + "  >>  " + ChatColor.GRAY + "Displays the KoTH-Info version information.");
						
					}else{
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "You do not have permission to use this command!"));
						
					}
					
				}else if(args[0].equalsIgnoreCase("version")){
					
					if(p.hasPermission("kothinfo.version")){
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")));
						
						// The author and version lines are fixed text and are not read from the
						// config.
						p.sendMessage(ChatColor.RED + "Author " + ChatColor.GRAY + ": ExampleAuthor");
						
						p.sendMessage(ChatColor.RED + "Version" + ChatColor.GRAY + ": 2.0");
						
					}else{
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "You do not have permission to use this command!"));
						
					}
					
				}else{
					
					// An unknown subcommand gets the same help hint as two or more arguments.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "Type " + ChatColor.DARK_RED + "/kothinfo help " + ChatColor.RED + "to see all of the KoTH-Info commands."));
					
				}
				
			}else{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix") + ChatColor.RED + "Type " + ChatColor.DARK_RED + "/kothinfo help " + ChatColor.RED + "to see all of the KoTH-Info commands."));
				
			}
			
		}
		
		// Returning true tells Bukkit the command was handled, so the plugin.yml usage text is
		// never printed, even after a denial or a hint.
		return true;
		
	}
}
