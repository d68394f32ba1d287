/*
 * Listens for join, quit, move and chat events to send custom join and leave lines and unlock
 * one-time achievements. Each achievement is gated by a flag read from Achievments.cfg. On the
 * first match the handler sets the flag through Achievments, then broadcasts the unlock and
 * messages the player. A first join also counts the player in JoinCounter and announces their join
 * number. The join, move and chat handlers synchronize on this listener, so the chat handler,
 * running off the main thread, does not interleave with the others on the shared config.
 */
package de.Galletix.FreeBuild.events;

import de.Galletix.FreeBuild.Var;
import de.Galletix.FreeBuild.utils.Achievments;
import de.Galletix.FreeBuild.utils.JoinCounter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

	@EventHandler
	public synchronized void on(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// Null suppresses the default join line, and the broadcast below replaces it. The joining
		// player is already listed online here: the third player on a 20-slot server sees (3/20).
		e.setJoinMessage(null);
		Bukkit.broadcastMessage(Var.pr + p.getDisplayName() + " §7hat den Server betreten §8(§f"+Bukkit.getOnlinePlayers().size()+"§8/§f"+Bukkit.getMaxPlayers()+"§8)");

		// A missing key reads as false, so a player with no stored data counts as new. The flag is
		// set right away, so later joins skip this block.
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".firstjoin"))
		{
			Achievments.addFirstJoin(p);
			
			// This runs before the join count is read for the broadcast below, so the number
			// includes this player: with joins at 4, createJoin stores 5 and the message says 5.
			JoinCounter.createJoin(p);
			
			Bukkit.broadcastMessage(" ");
			
			Bukkit.broadcastMessage(Var.pr + p.getDisplayName()+" §6ist neu auf dem Server!");
			
			Bukkit.broadcastMessage(" ");
			
			Bukkit.broadcastMessage(Var.pr + p.getDisplayName()+" §6ist der §l"+JoinCounter.cfg.getInt("joins")+" §6Spieler auf FreeBuild!");
			
			Bukkit.broadcastMessage(" ");
			
			// The welcome text goes only to the new player, while the lines above go to everyone.
			p.sendMessage("§aWillkommen auf unserem §lFreeBuild Server§a.");
			p.sendMessage("§7Hier kannst du alleine oder mit anderen");
			p.sendMessage("§7farmen, bauen, kämpfen und vieles mehr.");
			p.sendMessage("§7Solltest du Fragen oder Probleme haben,");
			p.sendMessage("§7kannst du ein Teamitglied auf dem Server");
			p.sendMessage("§7oder auf unserem §lTeamspeak Server");
			p.sendMessage("§7§lts.server.example §7anschreiben bzw. fragen.");
			p.sendMessage("§7Mit §l/help §7bekommst du Infos über FreeBuild.");
			p.sendMessage("§aWir wünschen dir noch viel Spaß");
			p.sendMessage("§aauf unserem §lFreeBuild Server§a.");
		}
	}

	@EventHandler
	public void on(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		// The leaving player is still listed while this event fires, so the count leaves them out.
		e.setQuitMessage(Var.pr + p.getDisplayName() + " §7hat den Server verlassen §8(§f"+(Bukkit.getOnlinePlayers().size()-1)+"§8/§f"+Bukkit.getMaxPlayers()+"§8)");
	}
	
	@EventHandler
	public synchronized void on(PlayerMoveEvent e)
	{
		Player p = e.getPlayer();
		
		// Move events fire very often. Once addFirstMove has set the flag, every later move of
		// this player costs only this lookup.
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".firstmove"))
		{
			Achievments.addFirstMove(p);
			
			Bukkit.broadcastMessage(" ");
			
			Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6hat das Laufen gelernt!");
			
			Bukkit.broadcastMessage(" ");
			
			p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Die ersten Schritte");
			
			Bukkit.broadcastMessage(" ");
		}
	}
	
	/**
	 * Runs off the main server thread; it reads and saves the shared cfg under the same lock as the
	 * join and move handlers.
	 */
	@EventHandler
	public synchronized void on(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		String msg = e.getMessage();
		
		// Each check below is independent, and a message must equal the trigger word as a whole,
		// ignoring case: "GG" unlocks Fairplay but "gg wp" does not.
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".gg"))
		{
			if(msg.equalsIgnoreCase("gg"))
			{
				Achievments.addGG(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6hat GG geschrieben!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Fairplay");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".hi"))
		{
			// Both greetings share the one hi flag, so only whichever is sent first unlocks it.
			if(msg.equalsIgnoreCase("hi") || msg.equalsIgnoreCase("hallo"))
			{
				Achievments.addHi(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6hat Hi/Hallo geschrieben!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Guten Tag");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".bg"))
		{
			if(msg.equalsIgnoreCase("bg"))
			{
				Achievments.addBG(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6hat BG geschrieben!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Schlechtes Spiel");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".@team"))
		{
			// The chat event is not cancelled, so "@team" still appears in public chat after the
			// unlock.
			if(msg.equalsIgnoreCase("@team"))
			{
				Achievments.addTeam(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6wollte im Team-Chat schreiben!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Team-Chat");
				
				p.sendMessage("§cDu bist nicht im Team kannst dich aber gerne Bewerben");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".hilfe"))
		{
			if(msg.equalsIgnoreCase("hilfe"))
			{
				Achievments.addHilfe(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6braucht Hilfe!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Hilferuf");
				
				p.sendMessage("§cSolltest du Fragen oder Probleme haben, kannst du diese Ingame, auf dem Teamspeak Server oder im Forum stellen bzw. stellen!");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		if(!Achievments.cfg.getBoolean("playerdata."+p.getUniqueId()+".beleidigung"))
		{
			// Any one of these words, sent alone, sets the single beleidigung flag, so only the
			// first insult unlocks anything. The message itself is neither cancelled nor changed
			// here.
			if(msg.equalsIgnoreCase("arschloch") || msg.equalsIgnoreCase("wixer") || msg.equalsIgnoreCase("wixxer") ||
					msg.equalsIgnoreCase("fresse") || msg.equalsIgnoreCase("fick") ||
					msg.equalsIgnoreCase("opfer") || msg.equalsIgnoreCase("ez") || msg.equalsIgnoreCase("hurensohn") ||
					msg.equalsIgnoreCase("nutte") || msg.equalsIgnoreCase("kiddy") || msg.equalsIgnoreCase("low") || msg.equalsIgnoreCase("bastard")  
					|| msg.equalsIgnoreCase("huso") || msg.equalsIgnoreCase("schlecht") || msg.equalsIgnoreCase("noob"))
			{
				Achievments.addBeleidigung(p);
				
				Bukkit.broadcastMessage(" ");
			
				Bukkit.broadcastMessage(Var.achievment+p.getDisplayName()+" §6hat Beleidigt!");
			
				Bukkit.broadcastMessage(" ");
			
				p.sendMessage(Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Erste Beleidigung");
				
				p.sendMessage("§cSo etwas sagt man nicht!");
			
				Bukkit.broadcastMessage(" ");
			}
		}
		
		// Any case is coloured, keeping the letters as typed.
		if(msg.equalsIgnoreCase("gg")) {
			// This runs on every matching message, not only when the achievement unlocks. Because
			// the whole message is the word, it only adds a colour code in front, so "Gg" is sent
			// as "§aGg".
			e.setMessage(msg.replaceAll("(?i)gg", "§a$0"));
		}
		
		if(msg.equalsIgnoreCase("bg")) {
			// The same applies to bg in red: "BG" is sent as "§cBG".
			e.setMessage(msg.replaceAll("(?i)bg", "§c$0"));
		}
		
	}
}
