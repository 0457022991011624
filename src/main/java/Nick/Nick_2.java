/*
 * Gives players nicknames on a Bukkit server. The nick command sets a random or chosen display
 * name and copies it to the player list, the custom name and, through TagAPI, the name tag above
 * the head; nicked players are recorded in a YAML file. A name-tag item handed out on join runs
 * the command on right-click and can't be moved or dropped. The list subcommand opens a chest GUI
 * of nicked online players, and clicks there open a per-player settings GUI whose buttons call the
 * same command again. The command and both GUIs therefore depend on matching inventory titles and
 * item display names, and admin actions on another player work by dispatching the command as that
 * player.
 */
package Nick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;
import org.kitteh.tag.TagAPI;

/**
 * Registered as its own listener in onEnable. Every command path returns false, so Bukkit also
 * shows the usage text configured for the command, if one is set.
 */
public class Nick_2 extends JavaPlugin implements Listener {
	public String prefix = "§8[§5NICK§8] §4";

	public int nickprefix = getConfig().getInt("Autonick.nickprefix");

	/**
	 * Players who currently hold a nickname. The random-nick path adds the player once per pick,
	 * so one player can appear here several times.
	 */
	public ArrayList<Player> nick = new ArrayList<Player>();
	public ArrayList<Player> isNicked = new ArrayList<Player>();

	/**
	 * Nick state store, loaded when the instance is created. Genickt holds the real names of
	 * nicked players, and DisplaynamesFromNicked maps each real name to its current nickname.
	 */
	public File file = new File("plugins/GommeNick - v2/Genickt.yml");
	public FileConfiguration c = YamlConfiguration.loadConfiguration(file);

	/**
	 * Working copies of the stored lists. Changes to genickt reach the file only when written back
	 * with c.set followed by c.save, which each command path does right after editing it.
	 */
	public List<String> genickt = c.getStringList("Genickt");
	public List<String> displaynames = c.getStringList("DisplaynamesFromNicked");
	public FileConfiguration config;

	/**
	 * Last list GUI built by the list subcommand. It is shared by every player who opens it and is
	 * replaced on each use.
	 */
	private Inventory inv;

	/**
	 * Separate settings file at a fixed path, loaded when the class is loaded. It holds the
	 * blacklist and the Essentials.Chat and Essentials.Normal chat switches, apart from the
	 * config.yml handled by loadConfig.
	 */
	public static File filz = new File("plugins/GommeNick - v2/Config.yml");
	public static FileConfiguration cg = YamlConfiguration.loadConfiguration(filz);
	/**
	 * Last settings GUI built by onInventoryClick. It is shared by all admins and rebuilt on each
	 * skull click.
	 */
	private Inventory t;

	@Override
	public void onEnable() {
		// Default settings are written only when the file is missing, so onEnable leaves existing
		// values untouched.
		if(!filz.exists()) {

			cg.set("BlackList.Enable", "true");
			cg.set("# Essentials Normal Bedeuted, dass du das Plugin 'essentials' auf deinem Server hast (?)", "");
			cg.set("# Essentials Chat Bedeuted, dass du das Plugin 'essentials chat' auf deinem Server hast (?) ", "");
			cg.set("# HINWEIS: Wenn 'Essentials Normal' & 'Essentials Chat' Auf 'false' Stehen, oder eins Der ", "" );
			cg.set("# HINWEIS: - beiden auf false steht, wird jedes Chat plugin ueberschrieben!", "");
			cg.set("Essentials.Chat", "false");
			cg.set("Essentials.Normal", "true");

			if(!cg.contains("BlackList.List")) {
				List<String> black = cg.getStringList("BlackList.List");
				black.add("hurenlp");
				black.add("HURENLP");

				cg.set("BlackList.List", black);
				try {
					cg.save(filz);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				cg.save(filz);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	/**
	 * Loads the plugin's own config.yml from its data folder, copying defaults from the bundled
	 * config and writing the bundled file out on first start. It doesn't touch the separate
	 * Config.yml read into cg.
	 */
	public void loadConfig() {
		config = this.getConfig();
		config.options().copyDefaults(true);
		if(new File(getDataFolder(), "config.yml").exists()) {
			System.out.println("[NICK] config.yml geladen.");
		} else {
			saveDefaultConfig();
			System.out.println("[NICK] config.yml erstellt und geladen.");
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Builds the auto-nick tag from scratch. ItemStack equality compares type, amount and
		// meta, so this copy matches the one handed out earlier.
		ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta nickmeta = nick.getItemMeta();
		nickmeta.setDisplayName("§aAutomatischer Nickname");
		nick.setItemMeta(nickmeta);

		// remove deletes every stack equal to the tag, so a copy moved elsewhere is cleared.
		// setItem then puts a fresh one into hotbar slot 4, overwriting whatever that slot held.
		if(p.getInventory().contains(nick)) {
			p.getInventory().remove(nick);
		}

		p.getInventory().setItem(4, nick);
	}

	@EventHandler
	public void onChat(PlayerChatEvent e) {
		// The chat format is left alone only when both switches read true, so another chat plugin
		// can format the message. Otherwise the format shows the sender's display name as %1$s, so
		// a nickname appears in chat, and the message as %2$s.
		if(cg.contains("Essentials")) {
			String tt = cg.getString("Essentials.Chat");
			String tt2 = cg.getString("Essentials.Normal");

			if(tt.equalsIgnoreCase("true") && tt2.equalsIgnoreCase("true")) {

			} else {
				e.setFormat("%1$s§8: §f%2$s");
			}
		} else {
			// With no Essentials section, the defaults are written and saved first, and the format
			// is applied only if that save succeeds.
			cg.set("Essentials.Chat", "false");
			cg.set("Essentials.Normal", "true");
			try {
				cg.save(filz);
				e.setFormat("%1$s§8: §f%2$s");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Right-clicking with the auto-nick tag runs the nick command as the player, toggling a
		// random nickname on or off. The held stack must equal the freshly built tag, including an
		// amount of one, so other name tags do nothing.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
			if(p.getItemInHand().getType() == Material.NAME_TAG) {
				ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
				ItemMeta nickmeta = nick.getItemMeta();
				nickmeta.setDisplayName("§aAutomatischer Nickname");
				nick.setItemMeta(nickmeta);
				if(p.getInventory().getItemInHand().equals(nick)) {
					Bukkit.dispatchCommand(p, "nick");
				}
			}
		}
	}



	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Clicks in the list GUI are always cancelled so skulls can't be taken. The GUI is
		// recognised only by its title, which must match the one set by the list subcommand.
		if(e.getInventory().getName().equals("§5Genickte §8| §3Spieler")) {
			e.setCancelled(true);

			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM) {
				// The player name is recovered from the skull's display name by stripping its
				// color code, then looked up exactly. The click sound plays even when the clicker
				// lacks Nick.Admin or the player has gone offline; in that case nothing opens.
				String playername = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());

				Player target = Bukkit.getPlayerExact(playername);

				Player p = (Player) e.getWhoClicked();

				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 3, 3);

				if (p.hasPermission("Nick.Admin") && target != null) {
					p.closeInventory();
					// The settings GUI has 27 slots: border rows at 0 to 8 and 19 to 26, delete or
					// deleted status at 10, player info at 13, teleport at 16 and the back arrow
					// at 18. The click branch below tells the buttons apart by material and reads
					// the target's name back from the display names built here.
					t = p.getServer().createInventory(null, 27, "§3Spieler§5Settings");

					ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)14);
					ItemStack glass1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)5);
					ItemStack glass2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)3);

					t.setItem(0, glass);
					t.setItem(1, glass);
					t.setItem(2, glass1);
					t.setItem(3, glass1);
					t.setItem(4, glass2);
					t.setItem(5, glass1);
					t.setItem(6, glass1);
					t.setItem(7, glass);
					t.setItem(8, glass);



					ItemStack andername = new ItemStack(Material.NAME_TAG);
					ItemMeta m = andername.getItemMeta();
					m.setDisplayName("§aRename Per AutoNick");
					ArrayList<String> lore = new ArrayList();
					lore.add("");
					lore.add("§7Wenn du hier Raufklickst, dann kriegt");
					lore.add("§7Der Spieler §a" + target.getName() + "§7 Einen anderen");
					lore.add("§7Automatischen nicknamen");
					lore.add("");
					lore.add("§7Sein Jetziger Nickname lautet: §a" + target.getDisplayName());
					lore.add("");
					m.setLore(lore);
					andername.setItemMeta(m);

					ItemStack infoitem = new ItemStack(Material.PAPER);
					ItemMeta m2 = infoitem.getItemMeta();
					m2.setDisplayName("§aSpieler Info §8| " + target.getName());
					ArrayList<String> lore1 = new ArrayList();
					lore1.add("");
					lore1.add("§5Genickt §8Als: §3" + target.getDisplayName());
					lore1.add("");
					lore1.add("§7======================");
					lore1.add("§3Sein Status §8:");
					lore1.add("§7======================");
					if(target.isOp()) {
						lore1.add("§7Op: §aJA");	
					} else {
						lore1.add("§7Op: §cNEIN");
					}
					lore1.add("");
					lore1.add("§7Hungerkeulen: §3" + target.getFoodLevel());
					lore1.add("");
					lore1.add("§7Health §8/ §7Leben: §3" + (int) target.getHealth());
					lore1.add("");
					lore1.add("§7Welt: §a" + target.getWorld().getName());
					lore1.add("");
					lore1.add("§7Gamemode: §a" + target.getGameMode());
					lore1.add("");
					// Falls back to a fixed label when the server IP setting is empty or reads
					// localhost.
					if(p.getServer().getIp().equalsIgnoreCase("localhost") | p.getServer().getIp().isEmpty()) {
						lore1.add("§7Server IP: §aLocalhost §8| §cUnbenannt");
					} else {
						lore1.add("§7Server IP: §a" + p.getServer().getIp());
					}
					lore1.add("");
					lore1.add("§7Server Name: §3" + p.getServer().getName());

					lore1.add("");
					m2.setLore(lore1);

					infoitem.setItemMeta(m2);

					ItemStack löschen = new ItemStack(Material.LAVA_BUCKET);
					ItemMeta m3 = löschen.getItemMeta();
					m3.setDisplayName("§cLöschen §8| §3" + target.getName());
					ArrayList<String> r1 = new ArrayList();
					r1.add("");
					r1.add("§7beim klicken Auf das item:");
					r1.add("§7Löschst du seinen Nickname");
					r1.add("");
					m3.setLore(r1);
					löschen.setItemMeta(m3);

					ItemStack gelöscht = new ItemStack(Material.BUCKET);
					ItemMeta m4 = gelöscht.getItemMeta();
					m4.setDisplayName("§cGelöscht §8| §3" + target.getName());
					ArrayList<String> lore2 = new ArrayList();
					lore2.add("");
					lore2.add("§cDer Nickname vom Spieler §3" + target.getName());
					lore2.add("§cWurde Gelöscht");
					lore2.add("");
					m4.setLore(lore2);
					gelöscht.setItemMeta(m4);

					// A display name equal to the real name means the player isn't nicked. Slot 10
					// then shows the plain bucket, which has no click action, instead of the lava
					// bucket the click branch treats as a delete button.
					if(target.getDisplayName().equals(target.getName())) {
						t.setItem(10, gelöscht);
					} else {
						t.setItem(10, löschen);
					}

					ItemStack teleporti = new ItemStack(Material.ENDER_PEARL);
					ItemMeta m44 = teleporti.getItemMeta();
					m44.setDisplayName("§5Teleport §8| §3" + target.getName());
					ArrayList<String> r2 = new ArrayList();
					r2.add("");
					r2.add("§7beim klicken Auf das item:");
					r2.add("§7Teleportierst du dich zu: '" + target.getName() + "'");
					r2.add("");
					m44.setLore(r2);
					teleporti.setItemMeta(m44);

					ItemStack zurück = new ItemStack(Material.ARROW);
					ItemMeta m5 = zurück.getItemMeta();
					m5.setDisplayName("§a<< Zurück");
					zurück.setItemMeta(m5);

					t.setItem(18, zurück);
					t.setItem(16, teleporti);

					t.setItem(19, glass);
					t.setItem(20, glass1);
					t.setItem(21, glass1);
					t.setItem(22, glass2);
					t.setItem(23, glass1);
					t.setItem(24, glass1);
					t.setItem(25, glass);
					t.setItem(26, glass2);

					t.setItem(13, infoitem);

					p.openInventory(t);
				}
			}

		} else if(e.getInventory().getName().equals("§3Spieler§5Settings")) {
			// Every click is cancelled, then handled by the clicked item's material. Panes, the
			// info paper and the empty bucket fall through with no action.
			e.setCancelled(true);
			if(e.getCurrentItem() == null) {
				return;
			}

			if(e.getCurrentItem().getType() == Material.ENDER_PEARL) {
				e.getWhoClicked().sendMessage("");
				// The target name is the display name with the exact prefix set when the button
				// was built stripped off. Changing that text in one place breaks the lookup in the
				// other.
				String tt = e.getCurrentItem().getItemMeta().getDisplayName().replace("§5Teleport §8| §3", "");
				Player c1 = Bukkit.getPlayerExact(tt);
				Player p = (Player) e.getWhoClicked();
				if(c1 == p) {
					p.closeInventory();
					p.sendMessage("§8[§5NICK§8] §4Du kannst dich nicht zu Dir teleportieren");
					p.playSound(p.getLocation(), Sound.NOTE_BASS, 3, 3);
				} else if(c1 != null) {
					p.teleport(c1);
					p.sendMessage("§8[§5NICK§8] §4Du hast dich zum Spieler '§6" + c1.getName() + "§4' teleportiert");
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
				}
			} else if(e.getCurrentItem().getType() == Material.LAVA_BUCKET) {
				e.getWhoClicked().sendMessage("");
				String tt = e.getCurrentItem().getItemMeta().getDisplayName().replace("§cLöschen §8| §3", "");
				Player c1 = Bukkit.getPlayerExact(tt);
				Player p = (Player) e.getWhoClicked();
				p.closeInventory();
				// The name is dropped from genickt and saved before the command runs. For another
				// player, "nick player <name> remove" reaches the three-argument branch. If the
				// clicker has Nick.NickPlayer.Random and the target has Nick.Admin, that branch
				// makes the target run "nick remove".
				genickt.remove(tt);
				c.set("Genickt", genickt);

				try {
					c.save(file);
					if(c1 == p) {
						p.sendMessage("§8[§5NICK§8] §4Du hast §6Dir §4Den Nickname Removet");
						p.playSound(p.getLocation(), Sound.FIREWORK_BLAST2, 3, 3);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "GommeNick:nick remove");
						p.playSound(p.getLocation(), Sound.FIREWORK_BLAST2, 3, 3);
					} else {
						Bukkit.dispatchCommand(p, "GommeNick:nick player " + tt + " remove");
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			} else if(e.getCurrentItem().getType() == Material.ARROW) {
				// Reopens the list GUI by running the list subcommand as the clicker, which
				// rebuilds it from current state.
				Bukkit.dispatchCommand(e.getWhoClicked(), "GommeNick:nick list");
			}
		} else {
			// Outside the two GUIs, any click on the auto-nick tag is cancelled so it stays in the
			// inventory. The match needs the clicked stack's type, amount of one and display name.
			ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
			ItemMeta nickmeta = nick.getItemMeta();
			nickmeta.setDisplayName("§aAutomatischer Nickname");
			nick.setItemMeta(nickmeta);
			if(nick.equals(e.getCurrentItem())) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Blocks dropping the auto-nick tag. Any other drop is set back to not cancelled, which
		// also clears a cancellation set by a handler that ran earlier.
		ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
		ItemMeta nickmeta = nick.getItemMeta();
		nickmeta.setDisplayName("§aAutomatischer Nickname");
		nick.setItemMeta(nickmeta);
		if(e.getItemDrop().getItemStack().equals(nick)) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}

	}

	@EventHandler
	public void onNameTag(AsyncPlayerReceiveNameTagEvent e) {
		Player p = e.getNamedPlayer();
		e.setTag(p.getDisplayName());

	}

	/**
	 * Branches on argument count: none toggles a random nickname, one is a subcommand or a chosen
	 * nickname, two or three act on another player, and any other count shows help. Only players
	 * with Nick.use get past the first check.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if(p.hasPermission("Nick.use")) {
			if(cmd.getName().equalsIgnoreCase("nick")) {

				if(args.length == 0) {
					// The player counts as not nicked when the display name equals the real name.
					// That comparison, not the nick list, is the toggle used throughout.
					if(p.getName().equals(p.getDisplayName())) {
						isNicked.add(p);

						p.sendMessage(prefix + "Der automatische Nickname ist§7 §aAktiviert");
						Random rnd = new Random();
						// n runs from 1 to 15. For n = 3 the loop below assigns three random
						// names, saves the file three times, refreshes the tag three times and
						// adds the player to nick three times.
						int n = rnd.nextInt(15) + 1;
						List <String> Rnick = new ArrayList<String>();
						genickt.add(p.getName());
						displaynames.add(p.getDisplayName());
						this.c.set("Genickt", genickt);
						try {
							this.c.save(file);
						} catch (IOException e) {
							p.sendMessage("§8[§5NICK§8] §cEs kam ein fehler Auf, bitte Überprüfe \n§8[§5NICK§8] Alle Dateien sowie auch deine TAGAPI version.");
							e.printStackTrace();
						}
						// Candidate pool for random nicknames. An entry listed more than once is
						// proportionally more likely to be picked.
						Rnick.add("Messy_Turkey");
						Rnick.add("SpatenLP");
						Rnick.add("DragonEvil68");
						Rnick.add("Hashtagger");
						Rnick.add("NotchHD");
						Rnick.add("MCproYT");
						Rnick.add("CookiePlayz");
						Rnick.add("eZplayer");
						Rnick.add("AdminHD");
						Rnick.add("Rexey");
						Rnick.add("R3l04D");
						Rnick.add("xCrasherHD");
						Rnick.add("2012derFilm");
						Rnick.add("CaptainMine");
						Rnick.add("CaveGamerYT");
						Rnick.add("Herobrine1O1");
						Rnick.add("Dschungelcamper");
						Rnick.add("FrauKalble");
						Rnick.add("torupto12");
						Rnick.add("MmeCarbonne");
						Rnick.add("blobfisch12");
						Rnick.add("MelizzlHD");
						Rnick.add("ProExeCution");
						Rnick.add("karen12345");
						Rnick.add("TakaTukaLand");
						Rnick.add("La_Bomba123");
						Rnick.add("wiaMaria");
						Rnick.add("JonniiiHD");
						Rnick.add("PDizzle784");
						Rnick.add("GoldenPrayerHD");
						Rnick.add("ungenudeltHd");
						Rnick.add("GomminaHD");
						Rnick.add("blobfisch12");
						Rnick.add("B4ckpf3ife");
						Rnick.add("Bratko87");
						Rnick.add("danitcrafterLp");
						Rnick.add("ZetinCraftHD");
						Rnick.add("MonsterElii");
						Rnick.add("NicolaiFTW");
						Rnick.add("SpoKaPHy");
						Rnick.add("xXDschegiXxT");
						Rnick.add("McPvP_01");
						Rnick.add("gamerzocker_1");
						Rnick.add("GraumannHQ");
						Rnick.add("Flcokengamer");
						Rnick.add("BigMChd");
						Rnick.add("SuperJonny");
						Rnick.add("iTz_PvP");
						Rnick.add("WoW_Crafter");
						Rnick.add("Eddior_LP");
						Rnick.add("catmisu");
						Rnick.add("YourCrash");
						Rnick.add("XxYourDeathxX");
						Rnick.add("Piccio");
						Rnick.add("ElderSwordetT");
						Rnick.add("rewincube");
						Rnick.add("cubixx");
						Rnick.add("SilentPlayer");
						Rnick.add("Palurensohn");
						Rnick.add("TimTimolian");
						Rnick.add("HesligerBoy");
						Rnick.add("theGulasch");
						Rnick.add("VaroPlaxer");
						Rnick.add("JumpLeager");
						Rnick.add("SplexxCraxer");
						Rnick.add("EnderCraftLEL");
						Rnick.add("Doriboy");
						Rnick.add("MettrioxX");
						Rnick.add("xPrayerr");
						Rnick.add("PingPlayerHD");
						Rnick.add("JaNilo");
						Rnick.add("BigMChd");
						Rnick.add("SuperJonny");
						Rnick.add("iTz_PvP");
						Rnick.add("WoW_Crafter");
						Rnick.add("Eddior_LP");
						Rnick.add("catmisu");
						Rnick.add("YourCrash");
						Rnick.add("XxYourDeathxX");
						Rnick.add("Piccio");
						Rnick.add("ElderSwordetT");
						Rnick.add("rewincube");
						Rnick.add("cubixx");
						Rnick.add("SilentPlayer");
						Rnick.add("Palurensohn");
						Rnick.add("TimTimolian");
						Rnick.add("HesligerBoy");
						Rnick.add("theGulasch");
						Rnick.add("VaroPlaxer");
						Rnick.add("JumpLeager");
						Rnick.add("SplexxCraxer");
						Rnick.add("CapureHD");
						Rnick.add("GermanCraftBukkit");
						Rnick.add("AngelH73");
						Rnick.add("EnderGamer_01");
						Rnick.add("marox0Lp");
						Rnick.add("ShuffelPlays");
						Rnick.add("TimePvP");
						Rnick.add("MCCHecker1000");
						Rnick.add("Kalbinator4000");
						Rnick.add("Maddiaren");
						Rnick.add("LoL_PlayerHD");
						Rnick.add("Rukkie");
						Rnick.add("Shokkie");
						Rnick.add("XxTNTLÃ¤uferxX");
						Rnick.add("DiPlayz");
						Rnick.add("getWRECKED");
						Rnick.add("Radio");
						Rnick.add("xSlain");
						Rnick.add("MrGum01");
						Rnick.add("Siprent");
						Rnick.add("GonnerZ");
						Rnick.add("geburEk");
						Rnick.add("Nudel2015");
						Rnick.add("dangerTV");
						Rnick.add("FrontCrafter");
						Rnick.add("litte_chimp");
						Rnick.add("UdoGamingHD");
						Rnick.add("M1lchbub1");
						Rnick.add("Sagacious_Zed");
						Rnick.add("BVBSosa");
						Rnick.add("Tyzrael");
						Rnick.add("Stralekilian");
						Rnick.add("DeeJayy");
						Rnick.add("fronfran55");
						Rnick.add("stassenbahnfan");
						Rnick.add("mcspeedy2");
						Rnick.add("alexcraft4");
						Rnick.add("FIST_67843");
						Rnick.add("jaxbox2");
						Rnick.add("xCora");
						Rnick.add("MixTipp");
						Rnick.add("Wenzala");
						Rnick.add("Siber14");
						Rnick.add("streuner0772");
						Rnick.add("xXBioSalatXx");
						Rnick.add("ScrealmXL");
						Rnick.add("TheCrealn");
						Rnick.add("LivingFr3akzLP");
						Rnick.add("SuperPlay3r");
						Rnick.add("Chiggings");
						Rnick.add("EcriLP");
						Rnick.add("windelrocker991");
						Rnick.add("11/88/0");
						Rnick.add("LiLeyXx");
						Rnick.add("ricardinatkr");
						Rnick.add("tuyan3224");
						Rnick.add("Thadoro");
						Rnick.add("TitanicPlayer");
						Rnick.add("0smara");
						Rnick.add("Skillminer009");
						Rnick.add("DiamondDefender");
						Rnick.add("VaceVace");
						Rnick.add("kann0905");
						Rnick.add("MinenMiner");
						Rnick.add("TwinOn");
						Rnick.add("Lara7823863");
						Rnick.add("86Maximilian68");
						Rnick.add("zZStegiZz");
						Rnick.add("iTzSkiLLA");
						Rnick.add("iTzBunnY");
						Rnick.add("MilliBanilli");
						Rnick.add("MCExpertiDE");
						Rnick.add("SpeedyGames");
						Rnick.add("Manokko");
						Rnick.add("blow_basti");
						Rnick.add("ninja32");
						Rnick.add("dasSpieler_Lp");
						Rnick.add("EvionLP");
						Rnick.add("yolo_swagi_boy");
						Rnick.add("_NikoLP_");
						Rnick.add("Playgames");
						Rnick.add("spiderjanik");
						Rnick.add("xICooki");
						Rnick.add("Drekken123001");
						Rnick.add("Zohan1416");
						Rnick.add("CrasCrafter");
						Rnick.add("maik12002");

						// picks a random nickname n times, the last pick stays
						while(n != 0) {
							n--;
							// The index is drawn over the whole pool on each pass, so consecutive
							// passes can repeat the same name.
							int n2 = rnd.nextInt(Rnick.size());
							p.setDisplayName(Rnick.get(n2));
							p.setPlayerListName(Rnick.get(n2));
							p.setCustomName(Rnick.get(n2));
							this.c.set("DisplaynamesFromNicked." + p.getName(), p.getDisplayName());
							try {
								this.c.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							TagAPI.refreshPlayer(p);
							nick.add(p);
						}

					} else {
						// The player is already nicked, so the same command toggles the nickname
						// off. It restores all three name fields to the real name, drops the
						// player from genickt and clears the stored nickname entry before saving.
						genickt.remove(p.getName());
						displaynames.remove(p.getDisplayName());
						p.setDisplayName(p.getName());
						p.setPlayerListName(p.getName());
						p.setCustomName(p.getName());
						this.c.set("Genickt", genickt);
						this.c.set("DisplaynamesFromNicked." + p.getName(), null);
						try {
							this.c.save(file);
						} catch (IOException e) {
							p.sendMessage("§8[§5NICK§8] §cEs kam ein fehler Auf, bitte Überprüfe \n§8[§5NICK§8] Alle Dateien sowie auch deine TAGAPI version.");
							e.printStackTrace();
						}

						p.sendMessage(prefix + "Dein Nickname wurde entfernt");
						TagAPI.refreshPlayer(p);
						nick.remove(p);


					}

				} else if (args.length == 1 ) {
					if(args[0].equalsIgnoreCase("list")) {
						// 54 slots with a border on the top row, so skulls added with addItem fill
						// free slots from 9 onward.
						inv = p.getServer().createInventory(null, 54, "§5Genickte §8| §3Spieler");

						ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)14);
						ItemStack glass1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)5);
						ItemStack glass2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)0, (byte)3);

						inv.setItem(0, glass);
						inv.setItem(1, glass);
						inv.setItem(2, glass1);
						inv.setItem(3, glass1);
						inv.setItem(4, glass2);
						inv.setItem(5, glass1);
						inv.setItem(6, glass1);
						inv.setItem(7, glass);
						inv.setItem(8, glass);

						// One skull and one meta object are reused for every player. Each pass
						// overwrites name, lore and owner before the skull is added.
						ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						SkullMeta meta = (SkullMeta) skull.getItemMeta();

						for(Player players : Bukkit.getOnlinePlayers()) {
							// A skull is added only for a player who is recorded in genickt and
							// currently shows a different display name. Offline entries and
							// entries already reset are skipped.
							if(genickt.contains(players.getName()) && !players.getDisplayName().equals(players.getName())) {
								meta.setDisplayName("§a" + players.getName());
								ArrayList<String> dis = new ArrayList();
								String cc = this.c.getString("DisplaynamesFromNicked." + players.getName());
								dis.add("");
								dis.add("§5Genickter §3Spieler §8| §a" + players.getName());
								dis.add("");
								dis.add("§7Genickt als: §a" + cc);
								dis.add("");
								dis.add("§7klicken, zur Configuration des Spielers");
								dis.add("");
								meta.setLore(dis);
								meta.setOwner(players.getName());
								skull.setItemMeta(meta);
								inv.addItem(skull);
							}
							// Runs inside the loop, once per online player, writing the same items
							// each time. The sender is online, so the loop runs at least once and
							// an empty genickt always gets the barrier notice and bottom border.
							if(genickt.isEmpty()) {
								ItemStack empty = new ItemStack(Material.BARRIER);
								ItemMeta metal = empty.getItemMeta();
								metal.setDisplayName("§cKein Spieler ist Genickt :/");
								empty.setItemMeta(metal);

								inv.setItem(31, empty);

								inv.setItem(45, glass);
								inv.setItem(46, glass);
								inv.setItem(47, glass1);
								inv.setItem(48, glass1);
								inv.setItem(49, glass2);
								inv.setItem(50, glass1);
								inv.setItem(51, glass1);
								inv.setItem(52, glass);
								inv.setItem(53, glass);
							}
						}
						// Counts every recorded name, online or not. Above 45, the bottom row is
						// replaced by a border with a notice at slot 50.
						if(genickt.size() > 45) {
							ItemStack more = new ItemStack(Material.ARMOR_STAND);
							ItemMeta metas = more.getItemMeta();
							metas.setDisplayName("§cMehr '§5genickte §3Spieler§c' konnten nicht Aufgelistet werden");
							more.setItemMeta(metas);
							inv.setItem(46, glass);
							inv.setItem(47, glass1);
							inv.setItem(48, glass2);
							inv.setItem(49, glass2);
							inv.setItem(50, more);
							inv.setItem(51, glass2);
							inv.setItem(52, glass2);
							inv.setItem(53, glass1);
							inv.setItem(45, glass);
						}
						p.openInventory(inv);
					}
					else if(args[0].length() > 16) {
						p.sendMessage("§8[§5NICK§8] §4Der Nickname ist zu lang.");		
					} else if(args[0].equalsIgnoreCase("help")) {	
						p.sendMessage("§8-=-=-= §8[§5NICK§8] §8=-=-=-");
						p.sendMessage("§5/nick remove §8Entfernt deinen/Spielers Seinen Nickname");
						p.sendMessage("§5/nick player {Spieler} §8Nickt einem Spieler einen Random Nick");
						p.sendMessage("§5/nick player {Spieler} [Nickname] §8Nickt einen Spieler mit einem Speziellen Nick-Namen");
						p.sendMessage("§5/nick §8Gibt dir einen Autonick");
						p.sendMessage("§5/nick [Nickname] §8Gibt dir einen speziellen Nickname");
						p.sendMessage("§5/nick list §8Öffne eine GUI mit sämmtlichen genickten Spieler");
						p.sendMessage("§5/nick addblack [Name] §8Füge ein Wort hinzu als den Man sich nicht Nicken kann");
						p.sendMessage("§5/nick help §8Siehe alle Befehle");
						p.sendMessage("§8-=-=-= §8[§5NICK§8] §8=-=-=-");
					} else if (args[0].equalsIgnoreCase("remove")) {
						nick.remove(p);
						displaynames.remove(p.getName());
						p.setDisplayName(p.getName());
						p.setPlayerListName(p.getName());
						p.setCustomName(p.getName());
						p.sendMessage("§8[§5NICK§8] §4Dein Nickname wurde entfernt");
						genickt.remove(p.getName());
						this.c.set("Genickt", genickt);
						this.c.set("DisplaynamesFromNicked." + p.getName(), null);
						try {
							this.c.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						TagAPI.refreshPlayer(p);
					}
					else if(!p.getName().equals(p.getDisplayName())) {
						nick.remove(p);
						genickt.remove(p.getName());
						this.c.set("Genickt", genickt);
						this.c.set("DisplaynamesFromNicked." + p.getName(), null);
						try {
							this.c.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.setDisplayName(p.getName());
						p.setPlayerListName(p.getName());
						p.setCustomName(p.getName());
						p.sendMessage("§8[§5NICK§8] §4Dein Nickname wurde entfernt");
						TagAPI.refreshPlayer(p);
					} 
					else {	
						// The blacklist match is exact and case-sensitive against the raw
						// argument, before color codes are translated. It applies only when
						// BlackList.Enable reads true.
						if(cg.contains("BlackList.List")) {
							String t = cg.getString("BlackList.Enable");
							if(t.equalsIgnoreCase("true")) {   
								List<String> black = cg.getStringList("BlackList.List");
								if(black.contains(args[0])) {
									p.sendMessage("§8[§4NICK§8] §4Du darfst dich als '§6" + args[0] + "§4' Nicht nicken");
									return false;
								}
							}
						}
						if(args[0].equalsIgnoreCase(p.getName())) {
							p.sendMessage("§8[§5NICK§8] §4Du darfst den Nickname §6" + args[0] + "§4 nicht Wählen daher du so heißt");
							return false;
						}
						// & color codes become section codes, and the trailing §f resets the color
						// so chat text after the name is white.
						p.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[0]) + "§f");
						genickt.add(p.getName());
						this.c.set("DisplaynamesFromNicked." + p.getName(), p.getDisplayName());
						this.c.set("Genickt", genickt);
						try {
							this.c.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.setCustomName(ChatColor.translateAlternateColorCodes('&', args[0]) + "§f");
						p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', args[0]) + "§f");
						p.sendMessage("§8[§5NICK§8] §4Du spielst nun als§7: §6" + ChatColor.translateAlternateColorCodes('&', args[0]));
						nick.add(p);
						TagAPI.refreshPlayer(p);
					}
				} else if (args.length == 2) {
					if(args[0].equalsIgnoreCase("player")) {

						// Bukkit.getPlayer may match a partial name, unlike the exact lookups in
						// the GUI handler.
						Player target = Bukkit.getPlayer(args[1]);
						if(p.hasPermission("Nick.NickPlayer.Random")) {
							if(target != null) {
								if(target != p) {

									// The target needs Nick.Admin. Commands are dispatched as the
									// target, so the target's own permissions, including Nick.use,
									// decide whether the nick command runs.
									if(target.hasPermission("Nick.Admin")) {
										if(cg.contains("BlackList.List")) {
											String t = cg.getString("BlackList.Enable");
											if(t.equalsIgnoreCase("true")) {   
												List<String> black = cg.getStringList("BlackList.List");
												if(black.contains(args[0])) {
													p.sendMessage("§8[§4NICK§8] §4Du darfst den Spieler nicht als '§6" + args[0] + "§4' nicken");
													return false;
												}
											}
										}

										// A nicked target is toggled off by making them run "nick
										// remove". A target without a nickname runs plain "nick"
										// and gets a random one.
										if(!target.getDisplayName().equals(target.getName())) {
											p.sendMessage("§8[§5NICK§8] §4Du hast vom Spieler '§6" + target.getName() + "§4' Den Nickname Gelöscht");
											p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 3, 3);
											Bukkit.dispatchCommand(target, "GommeNick:nick remove");
											return false;
										}
										p.sendMessage("§8[§5NICK§8] §4Du hast den Spieler '§6" + target.getName() + "§4' Zu '§6" + target.getDisplayName() + "§4' Genickt");
										p.playSound(p.getLocation(), Sound.FIREWORK_BLAST2, 3, 3);
										Bukkit.dispatchCommand(target, "GommeNick:nick");

									} else {
										p.closeInventory();
										p.sendMessage("§4Dieser Spieler ist kein §5YouTuber §4/ §5Teammitglied");	
										p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 3, 3);
										return false;
									}
								} else {
									p.sendMessage("§8[§5NICK§8] §4Bitte wähle jemand anderen (Oder: /nick)");
								}
							} else {
								p.sendMessage("§8[§5NICK§8] §4Dieser Spieler ist Offline");
							}
						} else {
							p.sendMessage("§8[§5NICK§8] §4Du bist kein §5YouTuber §4/ §5Teammitglied");
						}
					} else if (args[0].equalsIgnoreCase("addblack")) {
						if(!cg.contains("BlackList.List")) {
							p.sendMessage("§8[§5NICK§8] §4Einen Moment gedult bitte...");
							cg.set("BlackList.List", "WAITING...");
							try {
								cg.save(filz);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						List<String> black = cg.getStringList("BlackList.List");
						// Entries are stored as typed and compared case-sensitively, so each
						// differently cased form needs its own entry.
						if(!black.contains(args[1])) {
							black.add(args[1]);
							cg.set("BlackList.List", black);
							try {
								cg.save(filz);
								p.sendMessage("§8[§5NICK§8] §4Der Nickname '§6" + args[1] + "§4' ist Nun auf der Blacklist");
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							p.sendMessage("§8[§5NICK§8] §4Dieser Nickname ist bereits auf der Blacklist");
						}
					} else {
						p.sendMessage("§8[§5NICK§8] §4Bitte erwähne 'player'.");
					}
				}
				else if(args.length == 3 ) {
					if(args[0].equalsIgnoreCase("player")) {
						Player target = Bukkit.getPlayer(args[1]);
						if(p.hasPermission("Nick.NickPlayer.Random")) {
							// Self-targeting is refused before the null check, so a player who
							// wants a nickname on themselves must use the one-argument form.
							if(target == p) {
								p.sendMessage("§8[§5NICK§8] §4Bitte wähle Jemanden anders (Oder: /nick {Remove:Nickname})");
								return false;
							}
							if(target != null) {
								if(args[2].length() > 16) {
									p.sendMessage("§8[§5NICK§8] §4Die länge des Nicknames ist zu Lang.");
									return false;
								}
								if(target.hasPermission("Nick.Admin")) {
									// Both paths dispatch the same "nick <nickname>". For an
									// already nicked target, the one-argument branch removes the
									// nickname rather than applying the new one, which is why this
									// path reports a deletion.
									if(!target.getDisplayName().equals(target.getName())) {
										p.sendMessage("§8[§5NICK§8] §4Du hast vom Spieler '§6" + target.getName() + "§4' Den Nickname Gelöscht");
										p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 3, 3);
										Bukkit.dispatchCommand(target, "GommeNick:nick " + args[2]);
										return false;
									}
									p.sendMessage("§8[§5NICK§8] §4Du hast den Spieler '§6" + target.getName() + "§4' Zu '§6" + target.getDisplayName() + "§4' Genickt");
									p.playSound(p.getLocation(), Sound.FIREWORK_BLAST, 3, 3);
									Bukkit.dispatchCommand(target, "GommeNick:nick " + args[2]);
								} else {
									p.closeInventory();
									p.sendMessage("§4Dieser Spieler ist kein §5YouTuber §4/ §5Teammitglied");	
									p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 3, 3);
									return false;
								}
							} else {
								p.sendMessage("§8[§5NICK§8] §4Dieser Spieler ist Offline");
							}
						} else {
							p.sendMessage("§8[§5NICK§8] §4Du bist kein §5YouTuber §4/ §5Teammitglied");
						}
					} else {
						p.sendMessage("§8[§5NICK§8] §4Bitte erwähne 'player'.");
					}
				} else {
					// Four or more arguments show the help text by running the help subcommand as
					// the sender.
					Bukkit.dispatchCommand(p, "GommeNick:nick help");
				}


			}
		} else {
			p.sendMessage("§8[§5NICK§8] §4Du bist kein §5YouTuber §4/ §5Teammitglied");
		}
		return false;
	}



	@EventHandler
	public void OnNi(InventoryClickEvent e) {

	}

}
