/*
 * Reads remote definitions as JSON text from external storage or the app assets, lists the
 * available definition files, and turns Pronto hex codes into comma-separated integers. A file
 * name with spaces is stored with underscores, and listing turns underscores back into spaces, so
 * a listed name can be passed straight to the read methods. Every context-dependent call takes the
 * context from the remote list activity's static getter.
 */
package com.syrelor.sndrctsettoremot.list;

import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DNLIN_SNDRCT_Utl {

    public static void showMsgBox(String title, String msg){
        // Title and message share one long toast, separated by a newline.
        Toast.makeText(DNLIN_SNDRCT_RemoteListActivity.getContext(), title+"\n"+msg, Toast.LENGTH_LONG).show();
    };


    /**
     * Returns null if the file cannot be read or the text is not valid JSON.
     */
    public static JSONObject getJSONObjectFromFile(String strFileName,String strFolder){
        JSONObject obj=null;
        try {
            String json=getJSONStringFromFile(strFileName,strFolder);
            // A null string means reading already failed and was reported, so null is returned
            // without parsing.
            obj= json==null ? null : new JSONObject(json);}
        catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    // reads from external storage if the file exists there, otherwise from the assets
    public static String getJSONStringFromFile(String strFileName,String strFolder){
        String json = null;
        try {
            InputStream is=null;
            String strRootFolder=Environment.getExternalStorageDirectory().getAbsolutePath();
            // No separator is added between folder and file name, so strFolder must end with "/".
            File fileFromSdCard=new File(strRootFolder+"/"+strFolder+strFileName.replace(" ","_"));
            if (fileFromSdCard.exists()){
                is = new FileInputStream(fileFromSdCard);
            }else {
                is=DNLIN_SNDRCT_RemoteListActivity.getContext().getAssets().open(strFolder+strFileName.replace(" ","_"));
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String strLine = null;
            while ((strLine = reader.readLine()) != null) {
                // Lines are joined without newlines, which keeps JSON valid but merges any
                // line-based content.
                sb.append(strLine);
            }
            reader.close();
            is.close();
            json=sb.toString();
        } catch (Exception ex) {
            showMsgBox("Error reading file","Error reading file, check JSON format\n"+strFileName);
            ex.printStackTrace();
            // Any failure, including a missing asset, shows a toast and yields null instead of
            // throwing.
            return null;}
        return json;
    }



    // lists the entries of the folder from the assets and from external storage
    public static ArrayList<String> lst(String rutaDirectorio){
        ArrayList<String> list=new ArrayList<String>();
        try {
            for(String elem : DNLIN_SNDRCT_RemoteListActivity.getContext().getAssets().list(rutaDirectorio)) {
                // Asset entries come first; a name present in both places appears twice in the
                // result.
                list.add(elem.replace("_"," "));}

            String strFullPath=Environment.getExternalStorageDirectory().getAbsolutePath();

            File direct=new File(strFullPath+"/"+rutaDirectorio);
            if (direct.exists()){
                // list() returns null when the path is not a readable directory.
                if (direct.list()!=null){
                    for(String elem : direct.list()) {
                        list.add(elem.replace("_"," "));}}}
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards entries already collected and returns null.
            return null;
        }
        return  list;}


    //Convert pronto_hex_string to integer string
    public static String convertProntoHexStringToIntString(String prontoHexString){
        // Splits on single spaces only, so double spaces produce empty words that fail to parse.
        // Word 1 is the frequency word, words 2 and 3 are skipped, and pulse words start at index
        // 4. For "0000 006D 0000 0001 0010 0020" the result is "38028,16,32,", which keeps a
        // trailing comma.
        String[] hexString=prontoHexString.split(" ");
        StringBuffer intString=new StringBuffer();
        intString.append(getFrequency(hexString[1])+",");
        for (int i=4; i<hexString.length; i++){
            intString.append(Integer.parseInt(hexString[i],16)+",");
        }
        return intString.toString();
    }


    public static String getFrequency(String hex){
        // For hex 006D, 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 ≈ 38028.9.
        double frequency = 1000000.0/( 0.241246 * Integer.parseInt(hex, 16) );
        // The cast truncates instead of rounding, giving "38028" in that example.
        return String.valueOf((int) frequency);
    }

}
