/*
 * Handles the /lb command for players. The "fix" subcommand is open to every player and resets the
 * hotbar with lobby items. The permission-gated subcommands print help, or read, add or set a
 * player's coins through CoinsAPI. Each configurable text comes from the German (dcfg) or English
 * (ecfg) file, chosen by the language_de and language_en flags in cfg with German checked first,
 * and has '&' turned into '§' colour codes. A change to a player's coins is followed by a
 * scoreboard refresh when the target is online.
 */
package de.ixvilor.commands;

import de.ixvilor.api.CoinsAPI;
import de.ixvilor.api.ItemBuilder;
import de.ixvilor.files.ConfigManager;
import de.ixvilor.utils.Score;
import de.ixvilor.utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class lbCMD implements CommandExecutor {

    //class and initialization
    public lbCMD(){

        // Runs on construction, so creating one lbCMD is enough to wire it up. The lb command must
        // be declared in the plugin's plugin.yml, since getPluginCommand returns null for unknown
        // names and setExecutor would then throw.
        Bukkit.getPluginCommand("lb").setExecutor(this);
    }

    //onCommand Method
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        //Check if the Entity is a Player
        if (cmd.getName().equalsIgnoreCase("lb") && (sender instanceof Player)){

            // The cast holds because the condition above checks instanceof Player; console and
            // command-block senders skip the whole body.
            Player p = (Player)sender;

            // This check runs before the permission check, so any player can use "fix". The
            // command ends after the fix message.
            if (args.length == 1 && args[0].equalsIgnoreCase("fix")){
                // Armour and inventory are reset first so the lobby items end up alone. If neither
                // language flag is set, no items are added afterwards and the inventory stays
                // empty.
                p.getInventory().setArmorContents(null);
                p.getInventory().clear();
                // Hotbar layout: slot 0 lottery, 3 shop, 4 compass (a fireball), 5 nick tool, 8
                // settings; German wins when both flags are true.
                if (ConfigManager.cfg.getBoolean("language_de")){

                    //German Items
                    p.getInventory().setItem(4,new ItemBuilder(ConfigManager.dcfg.getString("CompassName").replaceAll("&", "§"), Material.FIREBALL, (byte) 0, 1).build());
                    p.getInventory().setItem(3,new ItemBuilder(ConfigManager.dcfg.getString("ShopName").replaceAll("&", "§"), Material.CHEST, (byte) 0, 1).build());
                    p.getInventory().setItem(5,new ItemBuilder(ConfigManager.dcfg.getString("NickToolName").replaceAll("&", "§"), Material.NAME_TAG, (byte) 0, 1).build());
                    p.getInventory().setItem(8,new ItemBuilder(ConfigManager.dcfg.getString("SettingsName").replaceAll("&", "§"), Material.REDSTONE_COMPARATOR, (byte) 0, 1).build());
                    p.getInventory().setItem(0,new ItemBuilder(ConfigManager.dcfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte) 0, 1).build());
                }else
                if (ConfigManager.cfg.getBoolean("language_en")){

                    // Same slots and materials as the German branch; only the names come from
                    // ecfg.
                    p.getInventory().setItem(4,new ItemBuilder(ConfigManager.ecfg.getString("CompassName").replaceAll("&", "§"), Material.FIREBALL, (byte) 0, 1).build());
                    p.getInventory().setItem(3,new ItemBuilder(ConfigManager.ecfg.getString("ShopName").replaceAll("&", "§"), Material.CHEST, (byte) 0, 1).build());
                    p.getInventory().setItem(5,new ItemBuilder(ConfigManager.ecfg.getString("NickToolName").replaceAll("&", "§"), Material.NAME_TAG, (byte) 0, 1).build());
                    p.getInventory().setItem(8,new ItemBuilder(ConfigManager.ecfg.getString("SettingsName").replaceAll("&", "§"), Material.REDSTONE_COMPARATOR, (byte) 0, 1).build());
                    p.getInventory().setItem(0,new ItemBuilder(ConfigManager.ecfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte) 0, 1).build());
                }
                // Sends the rebuilt inventory to the client once all slots are set.
                p.updateInventory();

                if (ConfigManager.cfg.getBoolean("language_de")){
                    p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("FixCommandMessage").replaceAll("&", "§"));
                }else
                if (ConfigManager.cfg.getBoolean("language_en")){
                    p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("FixCommandMessage").replaceAll("&", "§"));
                }

                // Returning here keeps "fix" out of the permission-gated branches below, so "/lb
                // fix" never shows the usage text or the no-permission message.
                return true;
            }


            //Check if the Player has the Permission.
            if (p.hasPermission("Lobby.commands")){


                //Check if the command has no arguments !
                if (args.length == 0){

                    // A bare "/lb" only prints the usage line from the active language file.
                    if (ConfigManager.cfg.getBoolean("language_de")){
                        p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("helpCommandUsage").replaceAll("&", "§"));
                    }else
                    if (ConfigManager.cfg.getBoolean("language_en")){
                        p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("helpCommandUsage").replaceAll("&", "§"));
                    }

                }else
                if (args.length == 1){

                    // Any single argument lands here, including "help" without a page number;
                    // "fix" never does because it returned above.
                    if (ConfigManager.cfg.getBoolean("language_de")){
                        p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("helpCommandUsage").replaceAll("&", "§"));
                    }else
                    if (ConfigManager.cfg.getBoolean("language_en")){
                        p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("helpCommandUsage").replaceAll("&", "§"));
                    }

                }else
                if (args.length == 2){

                    // The help and getCoins checks are not chained with else, but args[0] cannot
                    // match both, so at most one runs. Any page other than "1" or "2", and any
                    // other first word, prints nothing.
                    if (args[0].equalsIgnoreCase("help")){

                        if (args[1].equalsIgnoreCase("1")){

                            // The page texts are fixed, not read from the language files, so they
                            // look the same whatever language is configured.
                            sender.sendMessage(Var.getPrefix() + "§7§l§m----------§8§l§m[§6Lobby§8§l§m]§7§l§m----------");
                            sender.sendMessage(Var.getPrefix() + "§6/lb setSpawn <SpawnName>");
                            sender.sendMessage(Var.getPrefix() + "§6/lb setCoins <Spieler> <Coins>");
                            sender.sendMessage(Var.getPrefix() + "§6/lb addCoins <Spieler> <Coins>");
                            sender.sendMessage(Var.getPrefix() + "§6/lb getCoins <Spieler>");
                            sender.sendMessage(Var.getPrefix() + "§6/lb removeCoins <Spieler> <Coins>");
                            sender.sendMessage(Var.getPrefix() + "§7§l§m----------§8§l§m[§6Lobby§8§l§m]§7§l§m----------");
                        }

                        if (args[1].equalsIgnoreCase("2")){

                            sender.sendMessage(Var.getPrefix() + "§7§l§m----------§8§l§m[§6Lobby§8§l§m]§7§l§m----------");
                            sender.sendMessage(Var.getPrefix() + "§6/lb fix");
                            sender.sendMessage(Var.getPrefix() + "§7§l§m----------§8§l§m[§6Lobby§8§l§m]§7§l§m----------");

                        }
                    }

                    // Reads a balance without changing it. The player is looked up by name, so an
                    // offline or never-joined player still yields a UUID for CoinsAPI.
                    if (args[0].equalsIgnoreCase("getCoins")){

                        //Get the Player
                        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);

                        // The %coins% value is fetched from CoinsAPI by the target's UUID string,
                        // the same key that addCoins and setCoins use below.
                        if (ConfigManager.cfg.getBoolean("language_de")){
                            p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("getCoinsMessage")
                                    .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                        }else
                        if (ConfigManager.cfg.getBoolean("language_en")){

                            p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("getCoinsMessage")
                                    .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                        }
                    }

                }else
                if (args.length == 3){


                    // The three-argument forms are addCoins and setCoins; any other first word, or
                    // more than three arguments, gets no reply.
                    if (args[0].equalsIgnoreCase("addCoins")){

                        try {

                            //Create Objects
                            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                            String uuid = target.getUniqueId().toString();
                            // Parsing happens before any change, so input such as "ten" or
                            // "3000000000" (beyond int range) throws NumberFormatException and
                            // leaves the balance untouched.
                            int coins = Integer.valueOf(args[2]);

                            //Add Coins to the Player
                            new CoinsAPI().addCoins(uuid,coins);

                            // The message shows the balance read back after the change, not the
                            // amount added: with 50 coins, "/lb addCoins Name 20" reports 70.
                            if (ConfigManager.cfg.getBoolean("language_de")){
                                //Send Message to Player
                                p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("addCoinsMessage")
                                        .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                            }else
                            if (ConfigManager.cfg.getBoolean("language_en")){

                                p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("addCoinsMessage")
                                        .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                            }

                            //Only online players have a scoreboard to update
                            if (target.isOnline()){
                                // The scoreboard is rebuilt for the target, not the sender, so the
                                // target sees the new balance at once.
                                new Score().setScoreboard(target.getPlayer());
                            }

                        }catch (NumberFormatException exception){

                            // The NumberError text is sent in place of the success message when
                            // args[2] is not a valid int.
                            if (ConfigManager.cfg.getBoolean("language_de")){
                                p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("NumberError").replaceAll("&", "§"));
                            }else
                            if (ConfigManager.cfg.getBoolean("language_en")){
                                p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("NumberError").replaceAll("&", "§"));
                            }

                        }
                    }

                    // Overwrites the balance instead of adding to it. Integer.valueOf accepts a
                    // sign, so "-5" parses and is passed to setCoins as is.
                    if (args[0].equalsIgnoreCase("setCoins")){

                        try {

                            //Create Objects
                            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                            String uuid = target.getUniqueId().toString();
                            int coins = Integer.valueOf(args[2]);
                            //Set the Coins of the Player
                            new CoinsAPI().setCoins(uuid,coins);

                            if (ConfigManager.cfg.getBoolean("language_de")){
                                //Send Message to Player
                                p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("setCoinsMessage")
                                        .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                            }else
                            if (ConfigManager.cfg.getBoolean("language_en")){

                                // As in addCoins, %coins% is read back from CoinsAPI after the
                                // write, so it shows whatever value setCoins stored.
                                p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("setCoinsMessage")
                                        .replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%coins%", String.valueOf(new CoinsAPI().getCoins(target.getUniqueId().toString()))));

                            }

                            //Only online players have a scoreboard to update
                            if (target.isOnline()){
                                new Score().setScoreboard(target.getPlayer());
                            }

                        }catch (NumberFormatException exception){

                            if (ConfigManager.cfg.getBoolean("language_de")){
                                p.sendMessage(Var.getPrefix() + ConfigManager.dcfg.getString("NumberError").replaceAll("&", "§"));
                            }else
                            if (ConfigManager.cfg.getBoolean("language_en")){
                                p.sendMessage(Var.getPrefix() + ConfigManager.ecfg.getString("NumberError").replaceAll("&", "§"));
                            }

                        }
                    }
                }
            }else{
                // Reached only by players lacking Lobby.commands, for every argument list except
                // "fix".
                sender.sendMessage(Var.getNoperm());
            }
        }

        // Always true, so Bukkit never prints the command's usage string, even for non-player
        // senders, who get no reply.
        return true;
    }
}
