/*
 * Shows nine image tiles, each tied to one word list, and opens WordPage for the tapped list.
 * onClick turns a tile into three numbers: the list position, the index of its lock table in
 * DBParameter.tables, and the index of its pin table. mainToWord opens the database. If the lock
 * table is empty, it writes a pin row and a lock row and calls initial. It then closes the
 * database and hands the list position and pin table index to WordPage. The options menu jumps to
 * the other main pages.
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

public class MainPage_2 extends Activity implements View.OnClickListener{
		
	//定义数据库帮助类变量
    private MySQLiteOpenHelper mydb = null; 
    //定义类变量
	private float originalTouchXCor; //定义手势按下时的值
	/**
	 * Each tile is wired to this activity in onCreate, and onClick tells them apart by identity.
	 */
	private ImageView iv10,iv11,iv12,iv13,iv14,iv15,iv16,iv17,iv18;

	//定义类常量
	private static final int MENU_GO_TO_1 = Menu.FIRST;        //得到内置的值
	/**
	 * Menu ids run from Menu.FIRST upward without a gap. This page does not link to itself, so
	 * MENU_GO_TO_3 takes Menu.FIRST + 1.
	 */
	private static final int MENU_GO_TO_3 = Menu.FIRST + 1; 
	private static final int MENU_GO_TO_4 = Menu.FIRST + 2; 
	private static final int MENU_GO_TO_5 = Menu.FIRST + 3; 
	private static final int MENU_GO_TO_6 = Menu.FIRST +4;    //为menu添值
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_2);
                
        // findViewById has to run after setContentView. Any id missing from main_2 gives null, and
        // the matching setOnClickListener call below then throws a NullPointerException.
        iv10=(ImageView)findViewById(R.id.iv_10);
        iv11=(ImageView)findViewById(R.id.iv_11);
        iv12=(ImageView)findViewById(R.id.iv_12);
        iv13=(ImageView)findViewById(R.id.iv_13);
        iv14=(ImageView)findViewById(R.id.iv_14);
        iv15=(ImageView)findViewById(R.id.iv_15);
        iv16=(ImageView)findViewById(R.id.iv_16);
        iv17=(ImageView)findViewById(R.id.iv_17);
        iv18=(ImageView)findViewById(R.id.iv_18);
        
        iv10.setOnClickListener(this);
        iv11.setOnClickListener(this);
        iv12.setOnClickListener(this);
        iv13.setOnClickListener(this);
        iv14.setOnClickListener(this);
        iv15.setOnClickListener(this);
        iv16.setOnClickListener(this);
        iv17.setOnClickListener(this);
        iv18.setOnClickListener(this);        
    }

	@Override
	public void onClick(View v) {
		// The arguments keep fixed offsets: lock table index = list position + 49 and pin table
		// index = list position + 98. For example, iv10 gives 9, 58 and 107. A view that matches
		// no tile does nothing.
		if(v.equals(iv10)){
			mainToWord(9,58,107);
		}
		else if(v.equals(iv11)){
			mainToWord(10,59,108);
		}	
		else if(v.equals(iv12)){
			mainToWord(11,60,109);
		}	
		else if(v.equals(iv13)){
			mainToWord(12,61,110);
		}	
		else if(v.equals(iv14)){
			mainToWord(13,62,111);
		}	
		else if(v.equals(iv15)){
			mainToWord(14,63,112);
		}	
		else if(v.equals(iv16)){
			mainToWord(15,64,113);
		}	
		else if(v.equals(iv17)){
			mainToWord(16,65,114);
		}	
		else if(v.equals(iv18)){
			mainToWord(17,66,115);
		}				
	}

	public void mainToWord(int pos_wl,int isLockTablePosInBase,int pinTablePosInBase) {
			Intent intent =new Intent();
	    	intent.setClass(MainPage_2.this,WordPage.class);

	    	// A new helper is built on every tap and stored in mydb, which the menu handler checks
	    	// later. The same DBParameter arrays are indexed by the two table positions.
	    	mydb = new MySQLiteOpenHelper (MainPage_2.this,"mydb",null,1,
	    			DBParameter.tables,
	    			DBParameter.fieldNames,
	    			DBParameter.fieldTypes);
	    	
	    	//查询是否锁定
	        String f[]={"isLocked"};
	        // The empty condition and null arguments give select no filter, and only the cursor's
	        // row count is used below.
	        String c = "";
	        String args[] = null;
	    	Cursor cr	= mydb.select(DBParameter.tables[isLockTablePosInBase],f,c, args, null, null,null);

	    	//打开为空，插入数据，尝试用mydb初始化对象
	    	if (cr.getCount()==0){

				Toast.makeText(getApplicationContext(),  "---首次打开该list---", Toast.LENGTH_SHORT).show();
	    		// A count of zero marks the first visit. The pin table gets a row with pinId "1"
	    		// before the lock row is written.
	    		String fieldNameInfor[]={"pinId"};
		    	String ValueInfor[]={"1"};
		        mydb.insert(DBParameter.tables[pinTablePosInBase],
		        		fieldNameInfor,ValueInfor);
		        
	    		//插入锁定标志
	            String field[]={"isLocked"};
	            String value[]={"yes"};
	            // After the lock row, initial is called with pos_wl + 1, so 9 gives initial(10)
	            // and 17 gives initial(18). A position outside 9 to 17 calls nothing.
	            mydb.insert(DBParameter.tables[isLockTablePosInBase], field, value);
	    		
		        //根据选择不同需要选择对应的list标志
		        if(pos_wl==9)
		        	mydb.initial(10);
		        else if(pos_wl==10)
		        	mydb.initial(11);
		        else if(pos_wl==11)
		        	mydb.initial(12);
		        else if(pos_wl==12)
		        	mydb.initial(13);
		        else if(pos_wl==13)
		        	mydb.initial(14);
		        else if(pos_wl==14)
		        	mydb.initial(15);
		        else if(pos_wl==15)
		        	mydb.initial(16);
		        else if(pos_wl==16)
		        	mydb.initial(17);
		        else if(pos_wl==17)
		        	mydb.initial(18);
	    	}
	    	//打开数据表不为空		    		
	    	else{  
	    		// Later visits write no rows and only show this toast.
	    		Toast.makeText(getApplicationContext(),  "非首次打开", Toast.LENGTH_SHORT).show();
	    	}
	    	// The cursor and helper are both closed before the activity switch, so neither stays
	    	// open after finish().
	    	cr.close();
	    	mydb.close();
		   
	        Bundle bl=new Bundle();    
	        // WordPage receives the list position and the pin table index, but not the lock table
	        // index.
	        bl.putInt("tablePosition", pos_wl); 
	        bl.putInt("pinTablePosition", pinTablePosInBase); 
	        intent.putExtras(bl);
	    	startActivity(intent);
	    	// finish() ends this page, so leaving WordPage does not return here.
	    	finish();
	}
	
	
	    //建立主菜单 --- CHECK用户操作菜单
	    @Override
	 	public boolean onCreateOptionsMenu(Menu menu) {
		  // Every item uses Menu.NONE for group and order, so the items appear in the order they
		  // are added.
		  final int idGroup1 = Menu.NONE;
		  final int orderItem1 = Menu.NONE;
		  final int orderItem2 = Menu.NONE;
		  final int orderItem3 = Menu.NONE;
		  final int orderItem4 = Menu.NONE;		  		  
		  // 1.添加添加条目  Menu.FIRST所谓的ID值
		  menu.add(idGroup1, MENU_GO_TO_1, orderItem1, R.string.str_main)
				  .setIcon(android.R.drawable.ic_menu_add);
		  menu.add(idGroup1, MENU_GO_TO_3, orderItem2, R.string.str_main_3)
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
		      // mydb is null until a tile has been tapped. Each case closes it only if it exists
		      // and its readable database reports open, then starts the chosen page and finishes
		      // this one.
		      Intent intent=new Intent();
		      switch (item.getItemId()){
		      case MENU_GO_TO_1:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_2.this,MainPage.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_3:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_2.this,MainPage_3.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_4:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_2.this,MainPage_4.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_5:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_2.this,MainPage_5.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_6:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage_2.this,MainPage_6.class);
		    	  startActivity(intent);
		    	  finish();		    	  
		      break;		      
		      }		  
		      // The superclass call runs for every item, including ids the switch does not match,
		      // and its result is returned.
		      return super.onMenuItemSelected(featureId, item);
		    }		    	    
}
