/*
 * Shared chat prefix and messages; pr must stay first, since the others copy its value when the
 * class initialises.
 */
package de.Galletix.FreeBuild;

public class Var {
	
	public static String pr = "§8[§2FreeBuild§8] §7";
	
	public static String noperm = pr+"§cKeine Rechte!";
	
	public static String noplayer = pr+"§cNur Spieler können diesen Befehl ausführen";
	
	public static String achievment = pr+"§8[§3Achievment§8] §7";
	
}
