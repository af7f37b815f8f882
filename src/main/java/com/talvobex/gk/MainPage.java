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

/**
 * First page of nine word lists, positions 0 to 8. Each image opens WordPage for one list and seeds
 * that list's tables the first time it is opened.
 */
public class MainPage extends Activity implements View.OnClickListener{
		
	//定义数据库帮助类变量
    private MySQLiteOpenHelper mydb = null; 
    //定义类变量
	/**
	 * These images map in order to list positions 0 to 8 in onClick.
	 */
	private ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9;

	//定义类常量
	/**
	 * Ids run on from Menu.FIRST and skip this page, so a constant's name and its offset differ:
	 * MENU_GO_TO_2 is Menu.FIRST. onMenuItemSelected matches on these same constants.
	 */
	private static final int MENU_GO_TO_2 = Menu.FIRST;        //得到内置的值
	private static final int MENU_GO_TO_3 = Menu.FIRST + 1; 
	private static final int MENU_GO_TO_4 = Menu.FIRST + 2; 
	private static final int MENU_GO_TO_5 = Menu.FIRST + 3; 
	private static final int MENU_GO_TO_6 = Menu.FIRST + 4;    //为menu添值
	
    /**
     * All nine images share this activity as their listener, and onClick tells them apart by
     * comparing the view against the fields set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
                
        iv1=(ImageView)findViewById(R.id.iv_1);
        iv2=(ImageView)findViewById(R.id.iv_2);
        iv3=(ImageView)findViewById(R.id.iv_3);
        iv4=(ImageView)findViewById(R.id.iv_4);
        iv5=(ImageView)findViewById(R.id.iv_5);
        iv6=(ImageView)findViewById(R.id.iv_6);
        iv7=(ImageView)findViewById(R.id.iv_7);
        iv8=(ImageView)findViewById(R.id.iv_8);
        iv9=(ImageView)findViewById(R.id.iv_9);
        
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        iv6.setOnClickListener(this);
        iv7.setOnClickListener(this);
        iv8.setOnClickListener(this);
        iv9.setOnClickListener(this);        
    }

	/**
	 * Each image passes a list position, a lock table index and a pin table index. The lock index
	 * is always the position plus 49 and the pin index the position plus 98, so iv1 gives 0, 49
	 * and 98. A click from any other view does nothing.
	 */
	@Override
	public void onClick(View v) {
		if(v.equals(iv1)){
			mainToWord(0,49,98);
		}
		else if(v.equals(iv2)){
			mainToWord(1,50,99);
		}	
		else if(v.equals(iv3)){
			mainToWord(2,51,100);
		}	
		else if(v.equals(iv4)){
			mainToWord(3,52,101);
		}	
		else if(v.equals(iv5)){
			mainToWord(4,53,102);
		}	
		else if(v.equals(iv6)){
			mainToWord(5,54,103);
		}	
		else if(v.equals(iv7)){
			mainToWord(6,55,104);
		}	
		else if(v.equals(iv8)){
			mainToWord(7,56,105);
		}	
		else if(v.equals(iv9)){
			mainToWord(8,57,106);
		}				
	}

	/**
	 * Builds a new helper, seeds the list if it has never been opened, closes the helper, then
	 * replaces this page with WordPage. DBParameter.tables must have entries at both indexes
	 * passed in. On first open, initial gets pos_wl + 1, so 0 gives 1. A pos_wl outside 0 to 8
	 * still gets both rows inserted but calls no initial.
	 */
	public void mainToWord(int pos_wl,int isLockTablePosInBase,int pinTablePosInBase) {
			// The intent is built first but started only after the cursor and helper are closed,
			// so WordPage opens its own helper on a store nobody here still holds.
			Intent intent =new Intent();
	    	intent.setClass(MainPage.this,WordPage.class);

	    	// Building the helper opens nothing. The select below opens "mydb", and if the store
	    	// does not exist yet, onCreate first makes all 147 tables.
	    	mydb = new MySQLiteOpenHelper (MainPage.this,"mydb",null,1,
	    			DBParameter.tables,
	    			DBParameter.fieldNames,
	    			DBParameter.fieldTypes);
	    	
	    	//查询是否锁定
	        String f[]={"isLocked"};
	        String c = "";
	        String args[] = null;
	    	// There is no condition and there are no arguments, so the count covers every row in
	    	// the lock table. Zero rows is the only sign that the list was never opened.
	    	Cursor cr	= mydb.select(DBParameter.tables[isLockTablePosInBase],f,c, args, null, null,null);

	    	//打开为空，插入数据，尝试用mydb初始化对象
	    	if (cr.getCount()==0){

				// ListStoreTest checks this exact text to tell a first open from a later one.
				Toast.makeText(getApplicationContext(),  "---首次打开该list---", Toast.LENGTH_SHORT).show();
	    		String fieldNameInfor[]={"pinId"};
		    	String ValueInfor[]={"1"};
		        // A new list starts at pinId 1.
		        mydb.insert(DBParameter.tables[pinTablePosInBase],
		        		fieldNameInfor,ValueInfor);
		        
	    		//插入锁定标志
	            String field[]={"isLocked"};
	            String value[]={"yes"};
	            // This row makes the lock table non-empty, so later opens of the same list take
	            // the else branch and skip seeding.
	            mydb.insert(DBParameter.tables[isLockTablePosInBase], field, value);
	    		
		        //根据选择不同需要选择对应的list标志
		        if(pos_wl==0)
		        	mydb.initial(1);
		        else if(pos_wl==1)
		        	mydb.initial(2);
		        else if(pos_wl==2)
		        	mydb.initial(3);
		        else if(pos_wl==3)
		        	mydb.initial(4);
		        else if(pos_wl==4)
		        	mydb.initial(5);
		        else if(pos_wl==5)
		        	mydb.initial(6);
		        else if(pos_wl==6)
		        	mydb.initial(7);
		        else if(pos_wl==7)
		        	mydb.initial(8);
		        else if(pos_wl==8)
		        	mydb.initial(9);
	    	}
	    	//打开数据表不为空		    		
	    	else{  
	    		// ListStoreTest checks this exact text on the second tap of the same list.
	    		Toast.makeText(getApplicationContext(),  "非首次打开", Toast.LENGTH_SHORT).show();
	    	}
	    	// Both are closed before leaving this page, and every call builds a fresh helper.
	    	cr.close();
	    	// The cursor is closed before the helper that produced it.
	    	mydb.close();
		   
	        Bundle bl=new Bundle();    
	        // WordPage uses this as an index into both DBParameter.tables and
	        // DBParameter.fieldNames. That works because word tables fill indexes 0 to 48, so
	        // position 0 is "list1".
	        bl.putInt("tablePosition", pos_wl); 
	        // This value is an index into DBParameter.tables, not the list position.
	        bl.putInt("pinTablePosition", pinTablePosInBase); 
	        intent.putExtras(bl);
	    	// Starting comes before finish, so the new page is on its way before this one goes.
	    	startActivity(intent);
	    	// Finishing removes this page, so Back from WordPage does not come back here.
	    	finish();
	}
	
	
	    //建立主菜单 --- CHECK用户操作菜单
	    @Override
	 	public boolean onCreateOptionsMenu(Menu menu) {
		  // Every item has group and order Menu.NONE, so items show in the order they are added.
		  final int idGroup1 = Menu.NONE;
		  final int orderItem1 = Menu.NONE;
		  final int orderItem2 = Menu.NONE;
		  final int orderItem3 = Menu.NONE;
		  final int orderItem4 = Menu.NONE;		  		  
		  // 1.添加添加条目  Menu.FIRST所谓的ID值
		  menu.add(idGroup1, MENU_GO_TO_2, orderItem1, R.string.str_main_2)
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
		      Intent intent=new Intent();
		      // An id other than these five falls through to the super call and starts nothing.
		      switch (item.getItemId()){
		      case MENU_GO_TO_2:
		    	  // mydb stays null until mainToWord has run, so this check covers a helper that
		    	  // was never built.
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  // PagesTest checks that each item's title names the page it opens, so a title
		    	  // string and its target class must change together.
		    	  intent.setClass(MainPage.this,MainPage_2.class);
		    	  startActivity(intent);
		    	  // Each menu choice replaces this page instead of stacking on top of it.
		    	  finish();
		      break;
		      case MENU_GO_TO_3:
		    	  // This is the same guard as MENU_GO_TO_2. mydb is set by mainToWord and is
		    	  // already closed there, so this only closes a helper that was opened again.
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage.this,MainPage_3.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_4:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage.this,MainPage_4.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_5:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage.this,MainPage_5.class);
		    	  startActivity(intent);
		    	  finish();
		      break;
		      case MENU_GO_TO_6:
		    	  if((mydb!=null) && (mydb.getReadableDatabase().isOpen()))
		            	mydb.close();
		    	  intent.setClass(MainPage.this,MainPage_6.class);
		    	  startActivity(intent);
		    	  finish();		    	  
		      break;		      
		      }		  
		      // The super call still runs after finish(). Its result is the value returned.
		      return super.onMenuItemSelected(featureId, item);
		    }		    	    
}
