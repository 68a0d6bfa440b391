/*
 * Builds an HTML page as one string from the given counts, share arrays and summary figures, then
 * writes it to the file name set at construction.
 */
import java.io.PrintWriter;
import java.util.ArrayList;

//writes the figures of a result as one HTML page
public class exportData {
	String fileName;

	public exportData(String fileName){
		this.fileName = fileName;
	}

	//replaces the file with a table of every position (1 = top) and the figures below it
	public void exportToHTML(ArrayList<double[]> list, int[] absolut, int replications, int dif12, int difLL, double winShare, double sd, int winnerGroup){
		String html = "<html><body>\n<table border=\"1\">\n<tr><th>Position</th><th>Absolut</th>";
		for(int j = 0; j < list.size(); j++){
			html += "<th>Share %</th>";
		}
		html += "</tr>\n";
		// Rows follow absolut, so every share array needs at least absolut.length entries or the
		// share[i] lookup fails.
		for(int i = 0; i < absolut.length; i++){
			html += "<tr><td>"+(i+1)+"</td><td>"+absolut[i]+"</td>";
			for(double[] share : list){
				html += "<td>"+share[i]+"</td>";
			}
			html += "</tr>\n";
		}
		html += "</table>\n";
		html += "<p>Replications: "+replications+"</p>\n";
		html += "<p>Diffrence 1st - 2nd: "+dif12+"</p>\n";
		html += "<p>Diffrence last two: "+difLL+"</p>\n";
		html += "<p>Share of winner group %: "+winShare+"</p>\n";
		html += "<p>Standard deviation: "+sd+"</p>\n";
		html += "<p>Winner group: "+winnerGroup+"</p>\n";
		html += "</body></html>\n";
		
		try {
			// PrintWriter creates or truncates the file, so earlier content is replaced; a failure
			// to open it is only printed, not thrown.
			PrintWriter outputStream = new PrintWriter(fileName);
			outputStream.print(html);
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
