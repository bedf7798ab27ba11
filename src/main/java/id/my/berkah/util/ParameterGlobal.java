/*
 * Copies a fixed set of global values between a String array and Label components found by id
 * under component win_main on page pg_index. getParameterGlobal reads fourteen labels into array
 * slots 0 to 13. setParameterGlobal writes the same slots back, skipping null or empty values, and
 * also fills a bu label from slots 6 and 7.
 */
package id.my.berkah.util;

import org.zkoss.zk.ui.Path;
import org.zkoss.zul.Label;

public class ParameterGlobal {
	
	public static String[] getParameterGlobal(){
		// Slots 0 to 9 hold g0 to g9, and slots 10 to 13 hold ud, curr, websid and ip.
		// setParameterGlobal expects the same order.
		String[] par = new String[14];
    	// A path starting with // names a page by its id, followed by a component inside that
    	// page.
    	Path parent = new Path("//pg_index/win_main");
    	Label g0 = (Label) new Path(parent, "g0").getComponent();
    	Label g1 = (Label) new Path(parent, "g1").getComponent();
    	Label g2 = (Label) new Path(parent, "g2").getComponent();
    	Label g3 = (Label) new Path(parent, "g3").getComponent();
    	Label g4 = (Label) new Path(parent, "g4").getComponent();
    	Label g5 = (Label) new Path(parent, "g5").getComponent();
    	Label g6 = (Label) new Path(parent, "g6").getComponent();
    	Label g7 = (Label) new Path(parent, "g7").getComponent();
    	Label g8 = (Label) new Path(parent, "g8").getComponent();
    	Label g9 = (Label) new Path(parent, "g9").getComponent();
    	Label ud = (Label) new Path(parent, "ud").getComponent();
    	Label curr = (Label) new Path(parent, "curr").getComponent();
    	Label websid = (Label) new Path(parent, "websid").getComponent();
    	Label ip = (Label) new Path(parent, "ip").getComponent();
    	// Unlike in the setter, no exception is caught here, so a failed lookup or cast reaches
    	// the caller.
    	par[0]=g0.getValue();
    	par[1]=g1.getValue();
    	par[2]=g2.getValue();
    	par[3]=g3.getValue();
    	par[4]=g4.getValue();
    	par[5]=g5.getValue();
    	par[6]=g6.getValue();
    	par[7]=g7.getValue();
    	par[8]=g8.getValue();
    	par[9]=g9.getValue();
    	par[10]=ud.getValue();
    	par[11]=curr.getValue();
    	par[12]=websid.getValue();
    	par[13]=ip.getValue();
    	return par;
	}
	
	/**
	 * Nothing is ever cleared: a null or empty slot keeps the label's current value, so a caller
	 * can pass an array filled only in the slots it wants changed.
	 */
	public static void setParameterGlobal(String[] par){
		try {        
        	Path parent = new Path("//pg_index/win_main");
        	Label g0 = (Label) new Path(parent, "g0").getComponent();
        	Label g1 = (Label) new Path(parent, "g1").getComponent();
        	Label g2 = (Label) new Path(parent, "g2").getComponent();
        	Label g3 = (Label) new Path(parent, "g3").getComponent();
        	Label g4 = (Label) new Path(parent, "g4").getComponent();
        	Label g5 = (Label) new Path(parent, "g5").getComponent();
        	Label g6 = (Label) new Path(parent, "g6").getComponent();
        	Label g7 = (Label) new Path(parent, "g7").getComponent();
        	Label g8 = (Label) new Path(parent, "g8").getComponent();
        	Label g9 = (Label) new Path(parent, "g9").getComponent();
        	Label ud = (Label) new Path(parent, "ud").getComponent();
        	Label curr = (Label) new Path(parent, "curr").getComponent();
        	Label websid = (Label) new Path(parent, "websid").getComponent();
        	// bu has no array slot of its own; it is read only here and written only as a
        	// combination of slots 6 and 7.
        	Label bu = (Label) new Path(parent, "bu").getComponent();
        	Label ip = (Label) new Path(parent, "ip").getComponent();
        	if(par[0]!=null && !par[0].equals("")){
        		g0.setValue(par[0]);
        	}
        	if(par[1]!=null && !par[1].equals("")){
        		g1.setValue(par[1]);
        	}
        	if(par[2]!=null && !par[2].equals("")){
        		g2.setValue(par[2]);
        	}
        	if(par[3]!=null && !par[3].equals("")){
        		g3.setValue(par[3]);
        	}
        	if(par[4]!=null && !par[4].equals("")){
        		g4.setValue(par[4]);
        	}
        	if(par[5]!=null && !par[5].equals("")){
        		g5.setValue(par[5]);
        	}
        	// bu changes only when slot 6 is set. With par[6] "A" and par[7] "B" it becomes "A -
        	// B", and with par[7] empty it becomes "A". With par[6] empty it keeps its value even
        	// if par[7] is set.
        	if(par[6]!=null && !par[6].equals("")){
        		g6.setValue(par[6]);
        		if(par[7]!=null && !par[7].equals("")){
	        		bu.setValue(par[6]+" - "+par[7]);
	        	}else{
	        		bu.setValue(par[6]);
	        	}
        	}
        	if(par[7]!=null && !par[7].equals("")){
        		g7.setValue(par[7]);
        	}
        	if(par[8]!=null && !par[8].equals("")){
        		g8.setValue(par[8]);
        	}
        	if(par[9]!=null && !par[9].equals("")){
        		g9.setValue(par[9]);
        	}
        	if(par[10]!=null && !par[10].equals("")){
        		ud.setValue(par[10]);
        	}
        	if(par[11]!=null && !par[11].equals("")){
        		curr.setValue(par[11]);
        	}
        	if(par[12]!=null && !par[12].equals("")){
        		websid.setValue(par[12]);
        	}
        	if(par[13]!=null && !par[13].equals("")){
        		ip.setValue(par[13]);
        	}
        }catch(Exception ex){
            ex.printStackTrace();
        }
		
	}

}
