/*
 * Checks result against hand-computed figures: each updateResult call passes one int array per
 * alternative, as long as the winner group, and the tests read the summed totals, percentage
 * shares, the out.txt variance log, the text summary, merged totals and the exported page.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class resultTest {

	@Test
	public void updateResultSortsAndAddsUp(){
		result r = new result(1, 3);
		r.updateResult(new int[][] {{1}, {3}, {2}});
		r.updateResult(new int[][] {{0}, {0}, {4}});
		// Each replication is sorted descending before adding by position: 3,2,1 plus 4,0,0 gives
		// 7,2,1; differences 1+4 make 5, wins 3/6+4/4 make 1.5.
		assertArrayEquals(new int[] {7, 2, 1}, r.absolutArr);
		assertEquals(5, r.getTotalDiffrence());
		assertEquals(1.5, r.getTotalWin(), 1e-9);
		assertEquals(2, r.getReplicationCounter());
	}

	@Test
	public void calcSDCreatesOutTxtAndLogsEachSample() throws Exception {
		Path out = Path.of("out.txt");
		// Deleting first makes the two counted lines come only from this test's two updates.
		Files.deleteIfExists(out);
		result r = new result(1, 3);
		r.updateResult(new int[][] {{2}, {2}, {1}});
		r.updateResult(new int[][] {{4}, {0}, {1}});
		List<String> lines = Files.readAllLines(out);
		assertEquals(2, lines.size());
		assertEquals(0.0, Double.parseDouble(lines.get(0).substring("Var  ".length())), 1e-9);
		assertEquals(10.0, Double.parseDouble(lines.get(1).substring("Var  ".length())), 1e-9);
	}

	@Test
	public void sharesInPercentOverTheWinnerGroup(){
		result r = new result(2, 3);
		// Alternatives sum to 3, 2 and 1 of 6, giving 50, 33.3 and 16.7 percent; the top two make
		// 250/3.
		r.updateResult(new int[][] {{2, 1}, {1, 1}, {1, 0}});
		assertArrayEquals(new double[] {50.0, 100.0 / 3, 50.0 / 3}, r.GetNormedArray(), 1e-9);
		assertEquals(250.0 / 3, r.getWins(), 1e-9);
	}

	@Test
	public void stringResultSummarizes(){
		result r = new result(1, 3);
		r.updateResult(new int[][] {{1}, {3}, {2}});
		assertEquals("Replications:           1\nAverage Diffrence:  1.0\nTotalDiffrence:        1\n"
				+ "TotalWins:               0.5\nAverage Wins:         50.0\n", r.getStringResult());
	}

	@Test
	public void mergeResultsAddsTheTotals(){
		result a = new result(1, 3);
		a.updateResult(new int[][] {{1}, {3}, {2}});
		result b = new result(1, 3);
		b.updateResult(new int[][] {{4}, {0}, {0}});
		a.mergeResults(b);
		assertEquals(2, a.getReplicationCounter());
		assertEquals(5, a.getTotalDiffrence());
		assertEquals(1.5, a.getTotalWin(), 1e-9);
		assertEquals(2.5, a.getDiffrence(), 1e-9);
		// Merged counts 7,2,1 give 70 percent; squared deviations of 50, 100 and 70 from their
		// mean 220/3 sum to 3800/3, divided by three.
		assertEquals(70.0, a.getWins(), 1e-9);
		// samples 50 and 100 from the two results, then 70 from the merged counts
		assertEquals(Math.sqrt(3800.0 / 9), a.calcSD(), 1e-9);
	}

	@Test
	public void exportDataWritesTheFigures(@TempDir Path dir) throws Exception {
		Path html = dir.resolve("result.html");
		// Pre-filled content shows the export replaces the file.
		Files.writeString(html, "old report");
		result r = new result(1, 3, new exportData(html.toString()));
		r.updateResult(new int[][] {{5}, {2}, {1}});
		r.exportData();
		String page = Files.readString(html);
		assertFalse(page.contains("old report"));
		// Counts 5,2,1 of 8 give 62.5 and 12.5 percent, and one sample leaves a deviation of 0.
		assertTrue(page.contains("<tr><td>1</td><td>5</td><td>62.5</td></tr>"));
		assertTrue(page.contains("<tr><td>3</td><td>1</td><td>12.5</td></tr>"));
		assertTrue(page.contains("Replications: 1<"));
		assertTrue(page.contains("Diffrence 1st - 2nd: 3<"));
		assertTrue(page.contains("Diffrence last two: 1<"));
		assertTrue(page.contains("Share of winner group %: 62.5<"));
		assertTrue(page.contains("Standard deviation: 0.0<"));
		assertTrue(page.contains("Winner group: 1<"));
	}

	@Test
	public void exportDataWithOneAlternativeGivesNoDiffrences(@TempDir Path dir) throws Exception {
		Path html = dir.resolve("result.html");
		// With one alternative and no replications, both differences come out as -1.
		new result(1, 1, new exportData(html.toString())).exportData();
		String page = Files.readString(html);
		assertTrue(page.contains("Diffrence 1st - 2nd: -1<"));
		assertTrue(page.contains("Diffrence last two: -1<"));
	}
}
