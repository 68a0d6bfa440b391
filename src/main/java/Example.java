//the caller's part: three alternatives, winner group of one, three replications
public class Example {
	public static void main(String[] args){
		result res = new result(1, 3, new exportData("result.html"));
		res.updateResult(new int[][] {{2}, {2}, {1}});
		res.updateResult(new int[][] {{4}, {0}, {1}});
		res.updateResult(new int[][] {{1}, {3}, {1}});
		System.out.println(res.getStringResult());
		res.exportData();
	}
}
