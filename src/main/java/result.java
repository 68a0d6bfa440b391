import java.io.File;
import java.io.IOException;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;

public class result {
	//CountedGroups  - CG
	int totalDiffrence = 0;  													// total DIffrence CG1(CG:1) & CG1^(CG:CG1 - 1)
	double totalWin = 0;               // total Percentage of Win of CG1
	int replicationCounter = 0;					// total Counter of replications
	int winnerGroup = 1;										// (Alts.length - winnerGroup) = number of looserGroups
	int[] absolutArr;												// total amount of times Possibilities[i] won.
	double NormedArray[];
	ArrayList<Double> Varianze = new ArrayList<>();
	exportData expD;

	double val = 0.0;
	double squareVal = 0.0;
	double avg = 0.0;
	int count	 = 0;
	boolean updateOnce = false;
	
	public result(){
		//default
	}

	public result( int SG, int alternatives){
		winnerGroup = SG;
		absolutArr = new int[alternatives];
		for(int i = 0; i < absolutArr.length; i++){
			absolutArr[i] = 0;
		}
	}
	
	public result( int SG, int alternatives, exportData ED){
		expD = ED;
		winnerGroup = SG;
		absolutArr = new int[alternatives];
		for(int i = 0; i < absolutArr.length; i++){
			absolutArr[i] = 0;
		}
	}
	
	public double getDiffrence(){
		// With no replications this returns NaN.
		return 0.0 + (0.0+totalDiffrence)/(0.0+replicationCounter);
	}
	
	public double getWins(){
		//sum of the normed shares of the winner group
		GetNormedArray();
		double doub = 0.0;
		// winnerGroup must not exceed the number of alternatives.
		for(int i = 0; i< winnerGroup;  i++){
			doub += NormedArray[i];
		}
		return doub;
	}
	
	public int getTotalDiffrence(){
		return totalDiffrence;
	}
	
	public double getTotalWin(){
		return totalWin;
	}
	
	public int getReplicationCounter(){
		return replicationCounter;
	}
	
	//adds one replication: wins per position within the winner group, sorted from top to bottom
	//does not evaluate Equal results correctly (e.g. 2-2 = 1-3 -> Same Diffrence)
	public void updateResult (int[][] input){
		//diffrence of winner - 2nd place
		int[] winCounter = new int[input.length];
		
		for(int i = 0; i < winCounter.length; i++){
			winCounter[i] = 0;
		}
		//adds every win for every CG to a counter for every "position"
		for(int poss = 0; poss<input.length; poss++){	
			for(int SGC = 0; SGC < winnerGroup; SGC++){
				winCounter[poss] = winCounter[poss] + input[poss][SGC]; 
			}			
		}
		sortArray(winCounter);
		
		totalDiffrence += winCounter[0]-winCounter[1];
		int total = 0;
		for(int i = 0; i < winCounter.length; i++){
			total += winCounter[i];
		}
		
		// If every count is zero, this adds NaN.
		totalWin= totalWin + (0.0+winCounter[0])/(0.0+total);
		
		replicationCounter++;
		
		for(int i = 0; i < absolutArr.length; i++){
			absolutArr[i] = absolutArr[i] + winCounter[i];
		}
		
		calcSD();
		double[] NA = GetNormedArray();
		Varianze.add(NA[0]);
	}
	
	//sorts input from top to bottom, the 1st entry in input is top afterwards.
	public void sortArray(int[] in){
		int tmp = -1;
		
		int actual = -1;
		for(int i = 0; i < in.length; i++){
			actual = i;
			for(int j = i; j< in.length; j++){
				if(in[actual]<= in[j]){
					actual = j;
				}
			}
			tmp = in[i];
			in[i] = in[actual];
			in[actual] = tmp;
		}
	}
	
	//merges with given result. All results are added together.
	public void mergeResults(result Input){
		totalWin = totalWin + Input.getTotalWin();
		totalDiffrence += Input.getTotalDiffrence();
		replicationCounter += Input.getReplicationCounter();
		for(int i = 0; i < absolutArr.length; i++){
			absolutArr[i] = absolutArr[i] + Input.absolutArr[i];
		}
		val += Input.val;
		squareVal += Input.squareVal;
		avg = ((avg*count)+ (Input.avg*Input.count)) / Math.max(1, count+Input.count);
		count += Input.count;
		Varianze.addAll(Input.Varianze);
	}

	//getStringResult
	public String getStringResult(){
		String ret = "";
		ret += "Replications:           "+getReplicationCounter()+"\n";
		ret += "Average Diffrence:  "+getDiffrence() +"\n";
		ret += "TotalDiffrence:        "+getTotalDiffrence()+"\n";
		ret += "TotalWins:               "+getTotalWin()+"\n";
		ret += "Average Wins:         "+getWins()+"\n";
		return ret;
	}
	
	/**
	 * Each call adds the current top share as one more sample.
	 */
	public double calcSD(){
		
			val += GetNormedArray()[0];
		
			squareVal += Math.pow(GetNormedArray()[0], 2.0); 
			
			if(count==0){
				avg = (avg+ GetNormedArray()[0]) / (count+1);
			}else{
				avg = ((avg*count)+ GetNormedArray()[0]) / (count+1);
			}
			
			count++;
			
			// appends the current value to out.txt
		
			try {
				new File("out.txt").createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			// Rewrites out.txt as its old content plus one new line; the file is created above if missing.
			try {
				String fileName = "out.txt";
		        File file = new File(fileName);
		        int len = (int) file.length();
		        char[] buf = new char[len];
		        
		        FileReader fr = new FileReader(file);
		 
		        fr.read(buf);
		        fr.close();

		        String text = new String(buf);
		        PrintWriter outputStream = null;
		        outputStream = new PrintWriter(fileName);
		        // Writes mean squared deviation from avg as squareVal/count - 2*avg*val/count +
		        // avg^2. For example, values 40 and 60 with avg 50 give sqrt(2600-5000+2500) = 10.
		        outputStream.println(text + "Var  "+ Math.sqrt(squareVal/count - 2.0*avg*val/count + Math.pow(avg,2.0)));				      
		        outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			System.out.println("Var  "+ Math.sqrt(squareVal/count - 2.0*avg*val/count + Math.pow(avg,2.0)));	
			return Math.sqrt(squareVal/count - 2.0*avg*val/count + Math.pow(avg,2.0));
	}
	
	
	/**
	 * Converts the counts to percentages that sum to 100, so {3,1} gives {75.0, 25.0}. If all
	 * counts are zero, every entry is NaN.
	 */
	public double[] GetNormedArray(){		
		NormedArray = new double[absolutArr.length];
		double total = 0.0;
		
		for(int i = 0; i< absolutArr.length; i++){
			total = total+ (0.0+absolutArr[i]);
		}
		
		for(int i = 0; i< absolutArr.length; i++){
			NormedArray[i] = (0.0+absolutArr[i])/total;
			NormedArray[i] = NormedArray[i]*100.0;
		}
		
		return NormedArray;
	}
	
	public void exportData(){
		int Dif12 = -1;
		int DifLL = -1;
		ArrayList<double[]> list = new ArrayList<double[]>();
				
		double[] totalShare = new double[] {getWins(), 100.0-getWins()};
		list.add(GetNormedArray());
		
		// Both differences stay -1 when there are fewer than two alternatives.
		if(absolutArr.length >= 2){
			Dif12 = absolutArr[0]-absolutArr[1];
			DifLL = absolutArr[absolutArr.length-2]-absolutArr[absolutArr.length-1];
		}
		
		double finalSD =  Math.sqrt(squareVal/count - 2.0*avg*val/count + Math.pow(avg,2.0));
		// expD is set only by the three-argument constructor.
		expD.exportToHTML(list, absolutArr, getReplicationCounter(), Dif12, DifLL, totalShare[0], finalSD, winnerGroup);
	}

}
