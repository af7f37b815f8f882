/*
 * Lists nine image tiles, each bound to a word list, and moves to WordPage when one is tapped.
 * onClick derives three numbers from the tile: the list position, where its lock table sits in
 * DBParameter.tables, and where its pin table sits. mainToWord checks the lock table through a
 * fresh helper. On an empty result it writes a pin row and a lock row and runs initial for the
 * list. It then closes everything and passes the list position and pin table index to WordPage.
 * The options menu leads to the other main pages.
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

public class MainPage_3 extends Activity implements View.OnClickListener{
		
	//定义数据库帮助类变量
    private MySQLiteOpenHelper mydb = null; 
    //定义类变量
	private float originalTouchXCor; //定义手势按下时的值
	/**
	 * These are the nine tiles for this page, and all of them use this activity as their click
	 * listener.
	 */
	private ImageView iv19,iv20,iv21,iv22,iv23,
					  iv24,iv25,iv26,iv27;

	//定义类常量
	private static final int MENU_GO_TO_1 = Menu.FIRST;        //得到内置的值
	/**
	 * Ids are consecutive from Menu.FIRST. MENU_GO_TO_3 is left out because this is that page, so
	 * MENU_GO_TO_2 is Menu.FIRST + 1 and MENU_GO_TO_4 is Menu.FIRST + 2.
	 */
	private static final int MENU_GO_TO_2 = Menu.FIRST + 1; 
	private static final int MENU_GO_TO_4 = Menu.FIRST + 2; 
	private static final int MENU_GO_TO_5 = Menu.FIRST + 3;
	private static final int MENU_GO_TO_6 = Menu.FIRST + 4;    //为menu添值
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_3);
                
        // These lookups depend on main_3 being set as the content view first. A missing id would
        // make the listener call below throw a NullPointerException.
        iv19=(ImageView)findViewById(R.id.iv_19);
        iv20=(ImageView)findViewById(R.id.iv_20);
        iv21=(ImageView)findViewById(R.id.iv_21);
        iv22=(ImageView)findViewById(R.id.iv_22);
        iv23=(ImageView)findViewById(R.id.iv_23);
        iv24=(ImageView)findViewById(R.id.iv_24);
        iv25=(ImageView)findViewById(R.id.iv_25);
        iv26=(ImageView)findViewById(R.id.iv_26);
        iv27=(ImageView)findViewById(R.id.iv_27);
        
        iv19.setOnClickListener(this);
        iv20.setOnClickListener(this);
        iv21.setOnClickListener(this);
        iv22.setOnClickListener(this);
        iv23.setOnClickListener(this);
        iv24.setOnClickListener(this);
        iv25.setOnClickListener(this);
        iv26.setOnClickListener(this);
        iv27.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		// Each tile passes (position, position + 49, position + 98). For example, iv19 gives 18,
		// 67 and 116, and iv27 gives 26, 75 and 124. A view matching none of them is ignored.
		if(v.equals(iv19)){
			mainToWord(18,67,116);
		}
		else if(v.equals(iv20)){
			mainToWord(19,68,117);
		}	
		else if(v.equals(iv21)){
			mainToWord(20,69,118);
		}	
		else if(v.equals(iv22)){
			mainToWord(21,70,119);
		}	
		else if(v.equals(iv23)){
			mainToWord(22,71,120);
		}	
		else if(v.equals(iv24)){
			mainToWord(23,72,121);
		}	
		else if(v.equals(iv25)){
			mainToWord(24,73,122);
		}	
		else if(v.equals(iv26)){
			mainToWord(25,74,123);
		}	
		else if(v.equals(iv27)){
			mainToWord(26,75,124);
		}					
	}

	public void mainToWord(int pos_wl,int isLockTablePosInBase,int pinTablePosInBase) {
			Intent intent =new Intent();
	    	intent.setClass(MainPage_3.this,WordPage.class);

            // mydb is replaced on every tap. The menu handler closes whichever helper was created
            // last.
            mydb = new MySQLiteOpenHelper (MainPage_3.this,"mydb",null,1,
                            DBParameter.tables,
                            DBParameter.fieldNames,
                            DBParameter.fieldTypes);
            
            //查询是否锁定
            String f[]={"isLocked"};
            // No condition and no arguments go to select. The code only looks at how many rows the
            // cursor has.
            String c = "";
            String args[] = null;
            Cursor cr	= mydb.select(DBParameter.tables[isLockTablePosInBase],f,c, args, null, null,null);


	    	// An empty lock table is treated as the first opening of this list.
	    	if (cr.getCount()==0){

				Toast.makeText(getApplicationContext(),  "---首次打开该list---", Toast.LENGTH_SHORT).show();
	    		// The pin table is seeded with pinId "1" first, then the lock table receives
	    		// isLocked "yes".
	    		String fieldNameInfor[]={"pinId"};
		    	String ValueInfor[]={"1"};
		        mydb.insert(DBParameter.tables[pinTablePosInBase],
		        		fieldNameInfor,ValueInfor);
		        
	    		//插入锁定标志
	            String field[]={"isLocked"};
	            String value[]={"yes"};
	            // After the lock row, initial gets pos_wl + 1: position 18 leads to initial(19),
	            // and 26 to initial(27). Other positions skip it.
	            mydb.insert(DBParameter.tables[isLockTablePosInBase], field, value);
	    		
	            //根据选择不同需要选择对应的list标志
		        if(pos_wl==18)
		        	mydb.initial(19);
		        else if(pos_wl==19)
		        	mydb.initial(20);
		        else if(pos_wl==20)
		        	mydb.initial(21);
		        else if(pos_wl==21)
		        	mydb.initial(22);
		        else if(pos_wl==22)
		        	mydb.initial(23);
		        else if(pos_wl==23)
		        	mydb.initial(24);
		        else if(pos_wl==24)
		        	mydb.initial(25);
		        else if(pos_wl==25)
		        	mydb.initial(26);	
		        else if(pos_wl==26)
		        	mydb.initial(27);	
	    	}
	    	//打开数据表不为空		    		
	    	else{  
	    		// When a lock row already exists, nothing is inserted.
	    		Toast.makeText(getApplicationContext(),  "非首次打开", Toast.LENGTH_SHORT).show();
	    	}
	    	// Closing the cursor before the helper and both before startActivity leaves no open
	    	// handle once the activity finishes.
	    	cr.close();
	    	mydb.close();
		   
	        Bundle bl=new Bundle();    
	        // The extras carry the list position and the pin table index, and the receiving side
	        // must read the same key strings.
	        bl.putInt("tablePosition", pos_wl); 
	        bl.putInt("pinTablePosition", pinTablePosInBase); 
	        intent.putExtras(bl);
	    	startActivity(intent);
	    	// This page is finished, so the back stack goes from WordPage past it.
	    	finish();
	}
	    
	    
	    //建立主菜单 --- CHECK用户操作菜单
	    @Override
	 	public boolean onCreateOptionsMenu(Menu menu) {
		  // Group and order are all Menu.NONE, so the menu shows items in the order they are
		  // added.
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
		  menu.add(idGroup1, MENU_GO_TO_4, orderItem3, R.string.str_main_4)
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
		      // Before switching pages, each case closes mydb when a tile tap has created it and
		      // its readable database is open. mydb stays null if no tile was tapped.
		      Intent intent=new Intent();
		      switch (item.getItemId()){
		      case MENU_GO_TO_1:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_3.this,MainPage.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_2:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_3.this,MainPage_2.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_4:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_3.this,MainPage_4.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_5:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_3.this,MainPage_5.class);
		    	  startActivity(intent);
		    	  finish();
		      break;		      
		      case MENU_GO_TO_6:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_3.this,MainPage_6.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      }
		      // The superclass result is returned whether or not the switch matched the item id.
		      return super.onMenuItemSelected(featureId, item);
		    }		    	
}
