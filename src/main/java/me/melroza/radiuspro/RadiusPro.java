/*
 * Runs a Bukkit plugin that protects circular areas around a center block, measured on x and z
 * only. Regions are made by the /protect command or by a sign, checked for size and overlap, paid
 * for through Vault's economy when one is hooked, and kept in the Regions list, which the block
 * events consult to cancel building. Removing a region refunds part of its cost and clears any
 * sign at its center. Regions are saved to regions.txt on disable and loaded on enable, while
 * prices and the radius limit come from config.txt. Movement events feed each Region's enter and
 * exit tracking.
 */
package me.melroza.radiuspro;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class RadiusPro extends JavaPlugin implements Listener{
	
		/**
		 * Every check (building, overlap, movement, lookup by name) scans this list in order;
		 * entries are only ever added as non-null Regions.
		 */
		ArrayList<Region> Regions = new ArrayList<Region>();
		/**
		 * Price per unit of radius, so a radius-10 region costs 10 credit at the default of 1.
		 */
		public int costPerBlock = 1;
		public int percentRefund = 50;
		/**
		 * A value of -1 means no radius limit; see checkSize.
		 */
		public int blockLimit = -1;
		/**
		 * Stays null when Vault or an economy provider is missing, and every charge, refund and
		 * balance line is guarded on that.
		 */
		public static Economy economy = null;
		public String[] helpString = {"  /protect - Main Radiuspro Command", "  /protect help - Display help page", "  /protect <radius> <name> - Create a new radius of protection", "/protect list - Show the list of protected radii", "  /protect remove <name> - Removes the region specified", "/protect sign - Displays help for sign protection"};
		public String[] signHelpString = {"To create a sign protection you must enter: [radiuspro] on line 1", "Then on line 2 you must enter: <nameofradius>", "Then on line 3 you must enter: <radius>"};
		/**
		 * Attribute names accepted by "/region add".
		 */
		public ArrayList<String> attributeList = new ArrayList<String>();
		public Map<String, String> players = new HashMap<String, String>();
		/**
		 * Maps a sender's name to the region they picked with "/region select"; later "add" calls
		 * change that same Region object in Regions.
		 */
		public Map<String, Region> playerRegion = new HashMap<String, Region>();
		
		@Override
		public void onEnable(){
			// Listeners are registered before the regions load, so events can fire against the
			// list loadRegions then replaces.
			getServer().getPluginManager().registerEvents(this, this);
			if(new File("plugins/RadiusPro/regions.txt").exists()){
				Regions = loadRegions("plugins/RadiusPro/regions.txt");
			}
			else {
				// The folder must exist before saveConfig below, since FileWriter does not create
				// parent directories.
				new File("plugins/RadiusPro").mkdirs();
			}
			if(new File("plugins/RadiusPro/config.txt").exists()){
				loadConfig();
			}
			else {
				saveConfig();
			}
			if (setupEconomy() ) {
				System.out.println("[RadiusPro] Hooked into vault's economy!");
			}
			else {
				System.out.println("[RadiusPro] No Economy found!");
			}
			
			attributeList.add("exitmessage");
			attributeList.add("entermessage");
			
		}
		
		/**
		 * Assumes economy is non-null; protectRadius only calls this after checking that. Returns
		 * false when the player has no account or the withdrawal is refused.
		 */
		public boolean takeMoney(String user, int amount) {
            boolean occurence = false;
            if(economy.hasAccount(user)) {
                    EconomyResponse r = economy.withdrawPlayer(user, amount);
                    if ( r.transactionSuccess() ) {
                            occurence = true;
                    }
            }
            return occurence;
    }
		/**
		 * Does nothing without an economy or account, so refunds then silently give nothing.
		 */
		public void giveMoney(String user, int amount) {
	        if(economy != null && economy.hasAccount(user)) {
	                economy.depositPlayer(user, amount);
	        }
	}
		
		/**
		 * Succeeds only if Vault is enabled and some plugin has registered an Economy service.
		 */
		private boolean setupEconomy()
	    {
	        boolean isVault = false;
	        if (getServer().getPluginManager().isPluginEnabled("Vault")) {
	            RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(Economy.class);
	            if (economyProvider != null) {
	                economy = economyProvider.getProvider();
	                isVault = true;
	            }
	        }
	        return (isVault);
	    }
		
		@Override
		public void onDisable(){
			// Rewrites the whole file from the current list.
			saveRegions("plugins/RadiusPro/regions.txt");
		}
		@Override
		public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args){
			if(command.equalsIgnoreCase("protect")){
				if(args.length == 0){
					send(sender, "&aTo protect a region type &9 /protect &f<&9radius&f> &9<name>");
					
				}
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("list")){
						if(args[0].equalsIgnoreCase("remove")){
							send(sender, "&aTo remove a region type &9/protect remove &f<&9name&f>");
						}
						else {
							listRegions(sender);
						}
					}
					else if(args[0].equalsIgnoreCase("help")){
						displayHelp(sender, helpString);
					}
					else if(args[0].equalsIgnoreCase("sign")){
						displaySignHelp(sender, signHelpString);
					}
					else {
						send(sender, "&aTo protect a region type &9 /protect &f<&9radius&f> &9<name>");
					}
				}
				if(args.length == 2){
					// Remove with a name refunds the command sender, not the region's creator.
					if(args[0].equalsIgnoreCase("remove")){
						if(sender.hasPermission("radiuspro.remove") || sender.hasPermission("radiuspro.admin")){
							if(regionExists(args[1])){
								send(sender, "&aYou have removed the region: &9" + args[1]);
								System.out.println("Region Deleted!");
								// The refund and sign removal must run before the list removal,
								// because getRegion on the next line and in the call needs the
								// region still present; called after it, getRegion would return
								// null.
								regionDeleteEvent(sender, getRegion(args[1]));
								Regions.remove(getRegion(args[1]));
							}
							else {
								send(sender, "&4No such region!");
							}
						}
						else {
							send(sender, "&4You do not have permission to do this!");
						}
					}
					else if(!args[0].matches("-?\\d{1,9}")){
						send(sender, "&aTo protect a region type &9 /protect &f<&9radius&f> &9<name>");
					}
					//Region Creation
					else {
						if(sender.hasPermission("radiuspro.protect") || sender.hasPermission("radiuspro.admin")){
							if(sender instanceof Player){					
								// The center is the block the player stands in, so a region made
								// this way usually has no sign at its center for deleteSignBlock
								// to clear.
								if(protectRadius((Player)sender, new Location(((Player)sender).getLocation().getBlockX(), ((Player)sender).getLocation().getBlockY(), ((Player)sender).getLocation().getBlockZ()), Integer.parseInt(args[0]), args[1])){
									send(sender, "&aYou have created a radius of Protection called: " + args[1] + "!");
									if(economy != null){
					      				sender.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Money" +ChatColor.DARK_GREEN + "] Balance: " +ChatColor.WHITE + economy.getBalance(sender.getName()) + "0");
									}
								}
								else {
									send(sender, "&4Your region could not be created!");
								}
							}
							else {
								send(sender, "&4You must be in-game to use this command!");
							}
						}
					}
				}
			}
			if(command.equalsIgnoreCase("region")){
				if(args.length == 0){
					send(sender, "&aThis command is used for all region modifying");
				}
				if(args.length ==1){
					if(!args[0].equalsIgnoreCase("help")){
						
					}
				}
				// Every form except a bare "/region" or "/region help" with no further checks
				// needs this permission.
				if(sender.hasPermission("radiuspro.region.modify")){
					if(args.length == 2){
						if(args[0].equalsIgnoreCase("add")){
							if(attributeList.contains(args[1])){
								send(sender, "&4Please specify a value for the given parameter!");
							}
							else {
								send(sender, "&4Incorrect parameter!");
							}
						}
						if(args[0].equalsIgnoreCase("select")){
							// getRegion returns null for an unknown name, and contains(null) is
							// false because the list holds no nulls, which gives the "does not
							// exist" reply.
							if(Regions.contains(getRegion(args[1]))){
								playerRegion.put(sender.getName(), getRegion(args[1]));
								send(sender, "&bRegion: &9" + args[1] + " &bhas been selected!");
							}
							else {
								send(sender, "&4This region does not exist!");
							}
						}	
					}
					if(args.length >= 3){
						if(args[0].equalsIgnoreCase("add")){
							if(attributeList.contains(args[1])){
								if(playerRegion.containsKey(sender.getName())){
									// Messages may contain spaces, so all words from the third
									// argument on are joined; any other attribute would take just
									// the one word.
									if(args[1].equalsIgnoreCase("entermessage") || args[1].equalsIgnoreCase("exitmessage")){
										System.out.println("correct command");
										playerRegion.get(sender.getName()).setAttribute(args[1], getFinalArgs(2, args));
										
									}
									else {
										playerRegion.get(sender.getName()).setAttribute(args[1], args[2]);
										System.out.println("correct2 command");
									}
								}
								else {
									send(sender, "&4You must first select a region!");
								}
							}
							else {
								send(sender, "&4Incorrect parameter!");
							}
						}
					}
				}
				else {
					send(sender, "&4You do not have permission to do this!");
				}
			}
			return true;
		}
		
		/**
		 * Static so Region can message players. Replacing every & with § turns the prefix and
		 * message codes into Minecraft colour codes, e.g. "&a" becomes green.
		 */
		public static void send(CommandSender sender, String message){
			message = "&b[&dRadiusPro&b]&f "+message;	 
			message = message.replaceAll("&", "§");
			sender.sendMessage(message);
		}
	
		/**
		 * Despite the names, callers pass x and z. The square root is truncated, so (0,0) to (1,1)
		 * gives 1 and (0,0) to (3,4) gives 5.
		 */
		int distance (int x1, int y1, int x2, int y2) {
		    int xsq = (x1-x2) * (x1 - x2);
		    int ysq = (y1 - y2) * (y1 - y2);
		    int asq = xsq + ysq;
		    return (int) (Math.sqrt(asq));
		}
		
		/**
		 * Checks run in order: size limit, overlap, then payment, so a rejected size or overlap
		 * never charges. The cost is costPerBlock * r, e.g. 1 * 12 = 12 credit. With no economy
		 * the region is free.
		 */
		public boolean protectRadius(Player p, Location loc, int r, String name){
			boolean rstate = false;
			boolean hasMoney = false;
			if(checkSize(r)){
				if(checkOverlap(new Region(loc, r, name))){
					if(economy != null){
					      if(takeMoney(p.getName(), costPerBlock * r)){
					            send(p, "&aYou have been charged &9" + (costPerBlock * r) + " credit");
					            hasMoney = true;
					      }
					      else {
					    	  	send(p, "&4You do not have enough credit to make this region!");
					    	  	hasMoney = false;
					      }
					}
					else {hasMoney = true;}
					
					if(hasMoney){
						Regions.add(new Region(loc, r, name));
						rstate = true;
					}
					else{
					rstate = false;
					}
				}
				else {
				rstate = false;
				}
				}
			else {rstate = false;}
			return rstate;
		}
		
		@EventHandler
		public void onBlockBreak(BlockBreakEvent e){
			// Players with build, remove or admin rights may only break a protected block if it is
			// a RadiusPro sign naming an existing region, which removes that region; otherwise
			// only admins get through. Everyone else is blocked inside any region.
			if(e.getPlayer().hasPermission("radiuspro.admin") || e.getPlayer().hasPermission("radiuspro.remove") || e.getPlayer().hasPermission("radiuspro.build")){
				if(checkRegions(e.getBlock())){
					if(e.getBlock().getType() == Material.SIGN || e.getBlock().getType() == Material.SIGN_POST || e.getBlock().getType() == Material.WALL_SIGN){
						Sign s = (Sign) e.getBlock().getState();
						// Matches the aqua header that onSignPlace writes after a successful sign
						// creation, so plain signs reading [RadiusPro] do not count.
						if(s.getLine(0).equalsIgnoreCase(ChatColor.AQUA + "[RadiusPro]")){
							if(regionExists(s.getLine(1))){
								send(e.getPlayer(), "&aYou have removed the region: &9" + s.getLine(1));
								regionDeleteEvent(e.getPlayer(), getRegion(s.getLine(1)));
								Regions.remove(getRegion(s.getLine(1)));
							}
							else {
								if(!e.getPlayer().hasPermission("radiuspro.admin")){
									e.setCancelled(true);
									send(e.getPlayer(), "&4You can't build/destroy here!");
								}
							}
						}
						else {
							if(!e.getPlayer().hasPermission("radiuspro.admin")){
								e.setCancelled(true);
								send(e.getPlayer(), "&4You can't build/destroy here!");
							}
						}
					}
					else {
					if(!e.getPlayer().hasPermission("radiuspro.admin")){
						e.setCancelled(true);
						send(e.getPlayer(), "&4You can't build/destroy here!");
						}
					}
				}
			}
			else {
				if(checkRegions(e.getBlock())){
					e.setCancelled(true);
					send(e.getPlayer(), "&4You can't build/destroy here!");
				}
			}
		}
		@EventHandler
		public void onBlockPlace(BlockPlaceEvent e){
			// Admin or build permission allows placing anywhere; anyone else is blocked inside any
			// region.
			if(!e.getPlayer().hasPermission("radiuspro.admin") && !e.getPlayer().hasPermission("radiuspro.build")){
				if(checkRegions(e.getBlock())){
					e.setCancelled(true);
					send(e.getPlayer(), "&4You can't build/destroy here!");
				}
			}
		}
		/**
		 * True if the block's x/z lies within any region's radius, height ignored. The loop does
		 * not stop on a match, but the result is the same.
		 */
		public boolean checkRegions(Block b){
			boolean rstate = false;
			if(Regions.size() > 0){
				for(int i = 0; i < Regions.size(); ++i){
					if(distance(b.getX(), b.getZ(), Regions.get(i).location.x, Regions.get(i).location.z) <= Regions.get(i).radius){
						rstate = true;
					}
				}
				return rstate;
			}
			else {
			return rstate;
			}
		}
		/**
		 * Names compare case-insensitively, so "Home" and "home" clash.
		 */
		public boolean regionExists(String name){
			boolean rstate = false;
			for(int i = 0; i < Regions.size(); ++i){
				if(Regions.get(i).name.equalsIgnoreCase(name)){
					rstate = true;
				}
			}
			return rstate;
		}
		/**
		 * Returns the last case-insensitive match, or null when none exists.
		 */
		public Region getRegion(String name){
			Region rstate = null;
			for(int i = 0; i < Regions.size(); ++i){
				if(Regions.get(i).name.equalsIgnoreCase(name)){
					rstate = Regions.get(i);
				}
			}
			return rstate;
		}
		/**
		 * Writes one line per region as "x y z radius name" with CRLF endings. Region attributes
		 * are not part of the line. An empty list writes an empty file, and write errors are
		 * swallowed.
		 */
		public void saveRegions(String file){
			String data = null;
			for(int i = 0; i < Regions.size(); ++i){
				int x = Regions.get(i).location.x;
				int y = Regions.get(i).location.y;
				int z = Regions.get(i).location.z;
				int radius = Regions.get(i).radius;
				String name = Regions.get(i).name;
				if(data != null){
					data = data + x + " " + y + " " + z + " " + radius + " " + name + "\r\n";
				}
				else {
					data = x + " " + y + " " + z + " " + radius + " " + name + "\r\n";
				}
			}
			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(new FileWriter(file));
				if(data != null) writer.write(data);
			} catch (IOException e) {
			} finally {
				try {
					if(writer != null) writer.close();
				} catch (IOException e) {
				}
			}	
		}
		
		/**
		 * Reads four integers, then the rest of the line trimmed as the name, so names with spaces
		 * load back whole. A missing file gives an empty list.
		 */
		public ArrayList<Region> loadRegions(String file){
			Scanner rR = null;
			ArrayList<Region> tempRegions = new ArrayList<Region>();
			try {
				rR = new Scanner(new File(file));
				while(rR.hasNext()){
					int x = rR.nextInt();
					int y = rR.nextInt();
					int z = rR.nextInt();
					int radius = rR.nextInt();
					String name = rR.nextLine().trim();
					tempRegions.add(new Region(new Location(x,y,z), radius, name));
				}
				rR.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			return tempRegions;
		}
		
		public void listRegions(CommandSender sender){
			send(sender, "&aRegions:");
			for(int i = 0; i < Regions.size(); ++i){
				sender.sendMessage(ChatColor.GREEN + "- " + ChatColor.BLUE + Regions.get(i).name);
			}
		}
		@EventHandler
		public void onSignPlace(SignChangeEvent e){
			boolean isNumber = false;
			Player p = e.getPlayer();
			if(p.hasPermission("radiuspro.protect.sign") || p.hasPermission("radiuspro.admin")){
				if(e.getLine(0).equalsIgnoreCase("[radiuspro]")){
					if(e.getLine(1).length() > 3){
						if(regionExists(e.getLine(1))){
							send(p, "&4A region by this name already exists!");
							e.setCancelled(true);
							e.getBlock().setType(Material.AIR);
						}
						else { 
							if(!e.getLine(2).isEmpty()){
								try {
								    Integer.parseInt(e.getLine(2));
								    isNumber = true;
								}
								catch(NumberFormatException nFE) {
									isNumber = false;
								}
								if(isNumber){
									// The header is changed before creation is tried; on failure
									// the block becomes air, so the header only survives when the
									// region exists.
									e.setLine(0, ChatColor.AQUA + "[RadiusPro]");
									if(protectRadius(p, new Location(e.getBlock().getLocation().getBlockX(), e.getBlock().getLocation().getBlockY(), e.getBlock().getLocation().getBlockZ()), Integer.parseInt(e.getLine(2)), e.getLine(1))){
										send(p, "&aYou have created a radius of Protection called: &9" + e.getLine(1));
										if(economy != null){
					      					p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Money" +ChatColor.DARK_GREEN + "] Balance: " +ChatColor.WHITE + economy.getBalance(p.getName()) + "0");
										}
									}
									else {
										send(p, "&4Your region could not be created!");
										e.setCancelled(true);
										e.getBlock().setType(Material.AIR);
									}
								}
								else {
									e.setCancelled(true);
									e.getBlock().setType(Material.AIR);
									send(p, "&4Radius must be a number!");
								}
							}
							else {
								e.setCancelled(true);
								e.getBlock().setType(Material.AIR);
								send(p, "&4You must supply a radius!!");
							}
						}
					}
					else {
						e.setCancelled(true);
						e.getBlock().setType(Material.AIR);
						send(p, "&4Name of region too short!");
					}
				}
			}
		}
		/**
		 * Returns true when the new region overlaps nothing. Circles count as overlapping when
		 * their truncated center distance is at most the sum of the radii, so radius 5 and 5 with
		 * centers 10 apart are rejected.
		 */
		public boolean checkOverlap(Region r){
			boolean rstate = true;
			for(int i = 0; i < Regions.size(); ++i){
				if(distance(Regions.get(i).location.x, Regions.get(i).location.z, r.location.x, r.location.z) <= Regions.get(i).radius + r.radius){
					rstate = false;
				}
			}
			return rstate;
		}
		/**
		 * Refunds the given sender, not the region's creator, and clears the center sign before
		 * the caller drops the region from the list.
		 */
		public void regionDeleteEvent(CommandSender p, Region r){
			giveMoney(p.getName(), getRefundAmount(r.radius));
			deleteSignBlock(r);
			send(p, "&aYou have been refunded &9" + getRefundAmount(r.radius) + " &acredit!");
			if(economy != null){
      			p.sendMessage(ChatColor.DARK_GREEN + "[" + ChatColor.WHITE + "Money" +ChatColor.DARK_GREEN + "] Balance: " +ChatColor.WHITE + economy.getBalance(p.getName()) + "0");
			}
		}
		
		public void deleteSignBlock(Region r){
			// Looks only in the world named "world", at the region center, and removes the block
			// only if it is a sign.
			if(Bukkit.getWorld("world").getBlockAt(r.location.x, r.location.y, r.location.z).getType() == Material.SIGN || Bukkit.getWorld("world").getBlockAt(r.location.x, r.location.y, r.location.z).getType() == Material.WALL_SIGN || Bukkit.getWorld("world").getBlockAt(r.location.x, r.location.y, r.location.z).getType() == Material.SIGN_POST){
				Bukkit.getWorld("world").getBlockAt(r.location.x, r.location.y, r.location.z).setType(Material.AIR);
			}
		}
		
		public void displayHelp(CommandSender sender, String[] helps){
			send(sender, "&aHelp for RadiusPro:");
			  for (int i=0 ; i < helps.length ; i++){
			      sender.sendMessage(helps[i]);
			    }
		}
		
		public void displaySignHelp(CommandSender sender, String[] helps){
			send(sender, "&aHelp for sign protection:");
			  for (int i=0 ; i < helps.length ; i++){
			      sender.sendMessage(helps[i]);
			    }
		}
		
		@EventHandler
		public void onPlayerMove(PlayerMoveEvent e){
			Player p = e.getPlayer();
			org.bukkit.Location loc = p.getLocation();
			
			for(int i = 0; i < Regions.size(); ++i){
				if(distance(loc.getBlockX(), loc.getBlockZ(), Regions.get(i).location.x, Regions.get(i).location.z) <= Regions.get(i).radius){
					Regions.get(i).setPlayer(p.getName(), true);
				}
				else {
					Regions.get(i).setPlayer(p.getName(), false);
				}
			}
		}
		
		/**
		 * Joins args from pos onward with a trailing space, e.g. ["add","entermessage","Hi","all"]
		 * from 2 gives "Hi all ".
		 */
		public String getFinalArgs(int pos, String[] args) {
			String rs = "";
			for (int i = pos; i < args.length; ++i)
	           rs += (args[i] + " ");
		return rs;
	}
		
		/**
		 * Reads whitespace-separated key/value pairs; keys must include the trailing colon as
		 * written by saveConfig, and unknown keys are skipped.
		 */
		public void loadConfig(){
			Scanner cl;
			try {
				cl = new Scanner(new File("plugins/RadiusPro/config.txt"));
				while(cl.hasNext()){
					String key = cl.next();
					String value = cl.next();
					if(key.equalsIgnoreCase("cost_per_block:")){
						costPerBlock = Integer.parseInt(value);
					}
					if(key.equalsIgnoreCase("percent_refund:")){
						percentRefund = Integer.parseInt(value);
					}
					if(key.equalsIgnoreCase("max_radius:")){
						blockLimit = Integer.parseInt(value);
					}
				}
				cl.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Writes the current values, which are the defaults when called from onEnable.
		 */
		public void saveConfig(){
			String data = "cost_per_block: " + costPerBlock + " \r\n" + "percent_refund: " + percentRefund + " \r\n" +"max_radius: " + blockLimit;
			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(new FileWriter("plugins/RadiusPro/config.txt"));
				writer.write(data);
			} catch (IOException e) {
			} finally {
				try {
					if(writer != null) writer.close();
				} catch (IOException e) {
				}
			}	
		}
		/**
		 * Integer division truncates before the price is applied: radius 15 at 50% gives 750/100 =
		 * 7, times costPerBlock 1 = 7 credit.
		 */
		public int getRefundAmount(int r){
			return ((r*percentRefund)/100)*costPerBlock;
		}
		/**
		 * With blockLimit -1 any radius of zero or more passes; with a limit of 20, 25 fails. Any
		 * other negative limit rejects every radius, since r must be at least 0.
		 */
		public boolean checkSize(int r){
			boolean rtrn = false;
			if(r <= blockLimit){
				rtrn = true;
			}
			if(blockLimit == -1){
				rtrn = true;
			}
			return rtrn && r >= 0;
		}
}
