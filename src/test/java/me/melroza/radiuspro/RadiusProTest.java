/*
 * Each scenario runs the console server stub as a child Java process, feeding it a script of
 * lines: join, give, move, place, break and sign, and slash commands that start with a player's
 * name or stand bare for the console. The test then checks the chat lines the server prints and
 * the files the plug-in writes. run launches the process and fails the test on any exception in
 * the output, while read, assertHas and count inspect what it leaves behind.
 */
package me.melroza.radiuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RadiusProTest {
	/**
	 * A fresh folder for each test is the server's working directory, so config.txt and
	 * regions.txt start absent in every test but carry over between the runs of one test.
	 */
	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	/**
	 * Blocks until the child exits, at a "stop" line or at the end of the script; extra args go to
	 * the server, where "vault" registers the in-memory economy.
	 */
	String run(String lines, String... args) throws Exception {
		File in = new File(server.getRoot(), "in"), out = new File(server.getRoot(), "out");
		Files.write(in.toPath(), lines.getBytes(StandardCharsets.UTF_8));
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server"));
		command.addAll(Arrays.asList(args));
		// stderr goes into the same file, so stack traces the server prints for a failing line are
		// caught by the check below.
		new ProcessBuilder(command).directory(server.getRoot()).redirectInput(in).redirectOutput(out).redirectErrorStream(true).start().waitFor();
		String output = read("out");
		assertFalse(output, output.contains("Exception"));
		return output;
	}

	String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(server.getRoot(), file).toPath()), StandardCharsets.UTF_8);
	}

	static void assertHas(String output, String... expected) {
		for (String line : expected) {
			assertTrue(line + " in:\n" + output, output.contains(line));
		}
	}

	/**
	 * The limit -1 keeps trailing empty pieces, so a match at the very end still counts: "a x b x"
	 * splits on "x" into three pieces, giving 2.
	 */
	static int count(String output, String line) {
		return output.split(java.util.regex.Pattern.quote(line), -1).length - 1;
	}

	@Test
	public void enableWritesConfigAndTellsWhetherVaultIsThere() throws Exception {
		assertHas(run("stop\n"), "[RadiusPro] No Economy found!");
		// Exact text: every line but the last ends in a space and CRLF, and there is no final
		// newline.
		assertEquals("cost_per_block: 1 \r\npercent_refund: 50 \r\nmax_radius: -1", read("plugins/RadiusPro/config.txt"));
		assertHas(run("", "vault"), "[RadiusPro] Hooked into vault's economy!");
	}

	@Test
	public void settingsAreReadAtStart() throws Exception {
		new File(server.getRoot(), "plugins/RadiusPro").mkdirs();
		Files.write(new File(server.getRoot(), "plugins/RadiusPro/config.txt").toPath(), "cost_per_block: 2\npercent_refund: 100\nmax_radius: 5".getBytes());
		// cost_per_block 2 times radius 5 charges 10 of the 20 given; max_radius 5 refuses radius
		// 6; percent_refund 100 gives all 10 back.
		String out = run("join al radiuspro.admin\ngive al 20\nal /protect 6 big\nal /protect 5 home\nal /protect remove home\n", "vault");
		assertHas(out, "al: [RadiusPro] Your region could not be created!", "charged 10 credit", "refunded 10 credit!");
	}

	@Test
	public void protectPrintsItsHelp() throws Exception {
		String out = run("/protect\n/protect help\n/protect sign\n/protect remove\n/protect other\n");
		assertHas(out, "CONSOLE:   /protect help - Display help page", "CONSOLE: Then on line 3 you must enter: <radius>", "CONSOLE: [RadiusPro] To remove a region type /protect remove <name>");
		// The bare /protect and the unknown subcommand both fall back to the protect usage line,
		// hence exactly two.
		assertEquals(2, count(out, "CONSOLE: [RadiusPro] To protect a region type  /protect <radius> <name>"));
	}

	@Test
	public void protectMakesARegionAroundThePlayerThatOverlapsNoOther() throws Exception {
		// Players join at 0 64 0. A radius-5 region 10 blocks from home is refused as overlapping,
		// 11 blocks away it is allowed, and the console is refused as not in game.
		String out = run("join al radiuspro.protect\nal /protect 5 home\nal move 10 64 0\nal /protect 5 near\nal move 11 64 0\nal /protect 5 next\n/protect 5 desk\n");
		assertHas(out, "al: [RadiusPro] You have created a radius of Protection called: home!", "al: [RadiusPro] Your region could not be created!", "called: next!", "CONSOLE: [RadiusPro] You must be in-game to use this command!");
		assertFalse(out.contains("near") || out.contains("charged"));
	}

	@Test
	public void removeRefundsAndClearsTheSignAtTheCentre() throws Exception {
		// The sign makes home at the origin; after al removes it, a new home is made at x 50, and
		// breaking the old sign block must not remove that one.
		String out = run("join al radiuspro.admin\njoin bo\nal sign 0 64 0 [radiuspro]|home|5\nbo /protect remove home\nal /protect remove nope\nal /protect remove home\nal /protect 5 base\nal move 50 64 0\nal /protect 5 home\nal break 0 64 0\n/protect remove base\n");
		// The refund line is expected even without vault: half of the cost 5 is 2.5, shown as 2.
		assertHas(out, "bo: [RadiusPro] You do not have permission to do this!", "al: [RadiusPro] No such region!", "al: [RadiusPro] You have been refunded 2 credit!", "CONSOLE: [RadiusPro] You have removed the region: base");
		assertEquals(1, count(out, "You have removed the region: home"));
	}

	@Test
	public void vaultChargesForARegionAndRefundsIt() throws Exception {
		// Cost 1 per block times radius 5 takes 5 of 7, leaving 2.00, too little for far; removing
		// home refunds 50% of 5, rounded down to 2, so 4.00.
		String out = run("join al radiuspro.admin\ngive al 7\nal /protect 5 home\nal move 50 64 0\nal /protect 5 far\nal /protect remove home\n", "vault");
		assertHas(out, "charged 5 credit", "al: [Money] Balance: 2.00", "You do not have enough credit to make this region!", "refunded 2 credit!", "Balance: 4.00");
	}

	@Test
	public void onlyBuildersPlaceAndOnlyAdminsBreakInsideRegions() throws Exception {
		// bo is refused at 5 64 0 on the radius edge but not at 6 64 0, so twice; cy with build
		// permission may place but not break, so once.
		String out = run("join al radiuspro.admin\njoin bo\njoin cy radiuspro.build\nal /protect 5 home\nbo place 5 64 0\nbo break 5 64 0\ncy place 1 64 1\ncy break 1 64 1\nal place 2 64 2\nal break 2 64 2\nbo place 6 64 0\nbo break 6 64 0\n");
		assertEquals(2, count(out, "bo: [RadiusPro] You can't build/destroy here!"));
		assertEquals(1, count(out, "cy: [RadiusPro] You can't build/destroy here!"));
		assertFalse(out.contains("al: [RadiusPro] You can't"));
	}

	@Test
	public void aSignMakesARegionAndBreakingItRemovesIt() throws Exception {
		// Sign lines are split on |: [radiuspro], the name, the radius. Moving to 25, exactly the
		// radius away, counts as entering.
		String out = run("join di radiuspro.protect.sign radiuspro.remove\ndi sign 20 64 0 [radiuspro]|shop|5\ndi move 25 64 0\ndi break 20 64 0\ndi /protect list\n");
		assertHas(out, "called: shop", "di: [RadiusPro] You have entered the region: shop", "You have removed the region: shop", "refunded 2 credit!");
		assertFalse(out.contains("- shop"));
	}

	@Test
	public void signsThatCannotMakeARegionAreRefused() throws Exception {
		// Each later sign tests one refusal: a 3-letter name, the taken name home, no radius line,
		// a radius that is not a number.
		String out = run("join di radiuspro.protect.sign\ndi sign 0 64 0 [radiuspro]|home|5\ndi sign 0 64 30 [radiuspro]|abc|5\ndi sign 0 64 30 [radiuspro]|home|5\ndi sign 0 64 30 [radiuspro]|shop\ndi sign 0 64 30 [radiuspro]|shop|x\n");
		assertHas(out, "Name of region too short!", "A region by this name already exists!", "You must supply a radius!!", "Radius must be a number!");
	}

	@Test
	public void enteringAndLeavingAreToldOnceEach() throws Exception {
		// Making the region where al stands sends nothing, nor does the move to 30; 5 enters (the
		// edge counts inside), 3 stays in, 6 leaves, 9 stays out.
		String out = run("join al radiuspro.admin\nal /protect 5 home\nal move 30 64 0\nal move 5 64 0\nal move 3 64 0\nal move 6 64 0\nal move 9 64 0\n");
		assertEquals(1, count(out, "al: [RadiusPro] You have entered the region: home"));
		assertEquals(1, count(out, "al: [RadiusPro] You have left the region: home"));
	}

	@Test
	public void regionSetsTheEnterAndExitMessages() throws Exception {
		// Custom messages replace the default texts: moving to 1 prints Welcome home, moving to 9
		// prints Bye.
		String out = run("join al radiuspro.protect radiuspro.region.modify\nal /protect 5 home\nal /region select home\nal /region add entermessage Welcome home\nal /region add exitmessage Bye\nal move 1 64 0\nal move 9 64 0\n");
		assertHas(out, "al: [RadiusPro] Region: home has been selected!", "al: [RadiusPro] Welcome home", "al: [RadiusPro] Bye");
		assertFalse(out.contains("You have entered"));
	}

	@Test
	public void regionRefusesWhatItCannotSet() throws Exception {
		String out = run("join al radiuspro.region.modify\njoin bo\nal /region add entermessage hi\nal /region select nope\nal /region add colour blue\nal /region add entermessage\nbo /region select home\n");
		assertHas(out, "You must first select a region!", "This region does not exist!", "Incorrect parameter!", "Please specify a value for the given parameter!", "bo: [RadiusPro] You do not have permission to do this!");
	}

	@Test
	public void regionsAreKeptAcrossStartsAndListed() throws Exception {
		// The first run ends at stop, the later ones at the end of the script; the regions must
		// still be there next run, where 20 64 3 lies inside far.
		run("join al radiuspro.admin\nal /protect 5 home\nal move 20 64 0\nal /protect 5 far\nstop\n");
		assertHas(run("join bo\nbo /protect list\nbo place 20 64 3\n"), "bo: - home", "bo: - far", "bo: [RadiusPro] You can't build/destroy here!");
		run("join al radiuspro.admin\nal /protect remove home\nal /protect remove far\n");
		assertEquals("", read("plugins/RadiusPro/regions.txt"));
		// A name with a space must survive saving and loading.
		run("join al radiuspro.admin\nal sign 0 64 40 [radiuspro]|my home|5\n");
		assertHas(run("join bo\nbo /protect list\n"), "bo: - my home");
	}
}
