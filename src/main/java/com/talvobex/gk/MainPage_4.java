/*
 * Presents nine image tiles that each stand for a word list, and opens WordPage for the one
 * tapped. onClick maps a tile to a list position plus the DBParameter.tables indexes of that
 * list's lock table and pin table. mainToWord reads the lock table through a new helper. When it
 * is empty, mainToWord writes a starting pin row and a lock row and calls initial. It then closes
 * the helper and sends the list position and pin table index to WordPage. The options menu
 * switches to the other main pages.
 */
package com.talvobex.gk;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import db.DBParameter;

public class MainPage_4 extends Activity implements View.OnClickListener{
		
	//定义数据库帮助类变量
    private MySQLiteOpenHelper mydb = null; 
    //定义类变量
	private float originalTouchXCor; //定义手势按下时的值
	/**
	 * All nine tiles send their clicks to this activity, and onClick compares the clicked view
	 * against each field.
	 */
	private ImageView iv28,iv29,iv30,iv31,iv32,
					  iv33,iv34,iv35,iv36;

	//定义类常量
	private static final int MENU_GO_TO_1 = Menu.FIRST;        //得到内置的值
	/**
	 * The ids count up from Menu.FIRST with no entry for this page, so MENU_GO_TO_5 is Menu.FIRST
	 * + 3.
	 */
	private static final int MENU_GO_TO_2 = Menu.FIRST + 1; 
	private static final int MENU_GO_TO_3 = Menu.FIRST + 2; 
	private static final int MENU_GO_TO_5 = Menu.FIRST + 3; //为menu添值
	private static final int MENU_GO_TO_6 = Menu.FIRST + 4;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_4);
                
        // main_4 has to be the content view before these lookups. A missing id leaves a field
        // null, and its setOnClickListener call then throws.
        iv28=(ImageView)findViewById(R.id.iv_28);
        iv29=(ImageView)findViewById(R.id.iv_29);
        iv30=(ImageView)findViewById(R.id.iv_30);
        iv31=(ImageView)findViewById(R.id.iv_31);
        iv32=(ImageView)findViewById(R.id.iv_32);
        iv33=(ImageView)findViewById(R.id.iv_33);
        iv34=(ImageView)findViewById(R.id.iv_34);
        iv35=(ImageView)findViewById(R.id.iv_35);
        iv36=(ImageView)findViewById(R.id.iv_36);
        
        iv28.setOnClickListener(this);
        iv29.setOnClickListener(this);
        iv30.setOnClickListener(this);
        iv31.setOnClickListener(this);
        iv32.setOnClickListener(this);
        iv33.setOnClickListener(this);
        iv34.setOnClickListener(this);
        iv35.setOnClickListener(this);
        iv36.setOnClickListener(this);        
        
        
    }

	@Override
	public void onClick(View v) {
		// Each call passes (position, position + 49, position + 98). For example, iv28 gives 27,
		// 76 and 125, and iv36 gives 35, 84 and 133. An unmatched view triggers nothing.
		if(v.equals(iv28)){
			mainToWord(27,76,125);
		}
		else if(v.equals(iv29)){
			mainToWord(28,77,126);
		}	
		else if(v.equals(iv30)){
			mainToWord(29,78,127);
		}	
		else if(v.equals(iv31)){
			mainToWord(30,79,128);
		}	
		else if(v.equals(iv32)){
			mainToWord(31,80,129);
		}	
		else if(v.equals(iv33)){
			mainToWord(32,81,130);
		}	
		else if(v.equals(iv34)){
			mainToWord(33,82,131);
		}	
		else if(v.equals(iv35)){
			mainToWord(34,83,132);
		}	
		else if(v.equals(iv36)){
			mainToWord(35,84,133);
		}					
	}

	public void mainToWord(int pos_wl,int isLockTablePosInBase,int pinTablePosInBase) {
			Intent intent =new Intent();
	    	intent.setClass(MainPage_4.this,WordPage.class);

            // Each tap creates and stores a new helper in mydb. The menu handler relies on that
            // field to close it.
            mydb = new MySQLiteOpenHelper (MainPage_4.this,"mydb",null,1,
                            DBParameter.tables,
                            DBParameter.fieldNames,
                            DBParameter.fieldTypes);
            
            //查询是否锁定
            String f[]={"isLocked"};
            // select receives an empty condition and null arguments, and only the row count of the
            // result decides the branch.
            String c = "";
            String args[] = null;
            Cursor cr	= mydb.select(DBParameter.tables[isLockTablePosInBase],f,c, args, null, null,null);


	    	// Zero rows in the lock table means this list is opened for the first time.
	    	if (cr.getCount()==0){

				Toast.makeText(getApplicationContext(),  "---首次打开该list---", Toast.LENGTH_SHORT).show();
	    		// The first visit puts pinId "1" into the pin table, then isLocked "yes" into the
	    		// lock table.
	    		String fieldNameInfor[]={"pinId"};
		    	String ValueInfor[]={"1"};
		        mydb.insert(DBParameter.tables[pinTablePosInBase],
		        		fieldNameInfor,ValueInfor);
		        
	    		//插入锁定标志
	            String field[]={"isLocked"};
	            String value[]={"yes"};
	            // initial is then called with pos_wl + 1, for example 27 gives initial(28) and 35
	            // gives initial(36). A position outside 27 to 35 reaches no call.
	            mydb.insert(DBParameter.tables[isLockTablePosInBase], field, value);
	    		
	            //根据选择不同需要选择对应的list标志
		        if(pos_wl==27)
		        	mydb.initial(28);
		        else if(pos_wl==28)
		        	mydb.initial(29);
		        else if(pos_wl==29)
		        	mydb.initial(30);
		        else if(pos_wl==30)
		        	mydb.initial(31);
		        else if(pos_wl==31)
		        	mydb.initial(32);
		        else if(pos_wl==32)
		        	mydb.initial(33);
		        else if(pos_wl==33)
		        	mydb.initial(34);
		        else if(pos_wl==34)
		        	mydb.initial(35);	
		        else if(pos_wl==35)
		        	mydb.initial(36);	
	    	}
	    	//打开数据表不为空		    		
	    	else{  
	    		// On later visits the lock row is already present, so only this toast appears.
	    		Toast.makeText(getApplicationContext(),  "非首次打开", Toast.LENGTH_SHORT).show();
	    	}
	    	// The cursor goes first, then the helper, and both close before WordPage starts.
	    	cr.close();
	    	mydb.close();
		   
	        Bundle bl=new Bundle();    
	        // Only the list position and the pin table index travel to WordPage. The lock table
	        // index stays here.
	        bl.putInt("tablePosition", pos_wl); 
	        bl.putInt("pinTablePosition", pinTablePosInBase); 
	        intent.putExtras(bl);
	    	startActivity(intent);
	    	// finish() removes this page, so returning from WordPage skips it.
	    	finish();
	}
	    
	    //建立主菜单 --- CHECK用户操作菜单
	    @Override
	 	public boolean onCreateOptionsMenu(Menu menu) {
		  // Group and order values are all Menu.NONE, so the items appear in the order they are
		  // added below.
		  final int idGroup1 = Menu.NONE;
		  final int orderItem1 = Menu.NONE;
		  final int orderItem2 = Menu.NONE;
		  final int orderItem3 = Menu.NONE;
		  final int orderItem4 = Menu.NONE;
		  
		  // 1.添加添加条目  Menu.FIRST所谓的ID值
		  menu.add(idGroup1, MENU_GO_TO_1, orderItem1, R.string.str_main)
				  .setIcon(android.R.drawable.ic_menu_add);
		  menu.add(idGroup1, MENU_GO_TO_2, orderItem2, R.string.str_main_2)
				  .setIcon(android.R.drawable.ic_menu_add);
		  menu.add(idGroup1, MENU_GO_TO_3, orderItem3, R.string.str_main_3)
				  .setIcon(android.R.drawable.ic_menu_add);
		  menu.add(idGroup1, MENU_GO_TO_5, orderItem4, R.string.str_main_5)
		  		  .setIcon(android.R.drawable.ic_menu_add);
		  menu.add(idGroup1, MENU_GO_TO_6, orderItem4, R.string.str_main_6)
		  		  .setIcon(android.R.drawable.ic_menu_add);		  
		  return super.onCreateOptionsMenu(menu);
	 	}		  
		    	
		//菜单项选择相应  ---  CHETK用户操作响应 
		@Override
		  public boolean onMenuItemSelected(int featureId, MenuItem item) {
		      // mydb is null until a tile is tapped. Every case closes it only when it exists and
		      // its readable database is open, then opens the chosen page and finishes this one.
		      Intent intent=new Intent();
		      switch (item.getItemId()){
		      case MENU_GO_TO_1:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_4.this,MainPage.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_2:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_4.this,MainPage_2.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_3:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_4.this,MainPage_3.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_5:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_4.this,MainPage_5.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_6:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_4.this,MainPage_6.class);
		    	  startActivity(intent);
		    	  finish();
		      break;		      
		      }		  
		      // This runs for any item, including ids the switch does not handle, and returns the
		      // superclass result.
		      return super.onMenuItemSelected(featureId, item);
		    }		    	
	 
}
