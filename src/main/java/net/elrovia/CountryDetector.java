/*
 * Runnable that looks up the country code and caches it in the "returnCountry" preference,
 * skipping the lookup when a known value is already stored.
 */
package net.elrovia;

import sdk.base.util.AppUtils;
import sdk.track.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final public class CountryDetector implements Runnable {
    @Override
    public void run() {

        String returnCountry = AppUtils.getStringPref("returnCountry");
        if(returnCountry.equals("") || returnCountry.equals("unknown"))
        {
            returnCountry = "unknown";
            try {
                List<Integer> indexList = new ArrayList<Integer>();
                int index = 0;
                for (int i = 0; i < UserInfo.countryEndpoints.length; i++) {
                    indexList.add(i);
                }
                // Shuffling the indices queries the endpoints in random order, so with two entries
                // either one may be tried first.
                Collections.shuffle(indexList);

                for(int i = 0; i<UserInfo.countryEndpoints.length; i++) {
                    index = indexList.get(i);
                    String[] entry = UserInfo.countryEndpoints[index];
                    if(!entry[0].equals("")) {
                        returnCountry = UserInfo.queryCountryCode(UserInfo.appContext, entry[0], entry[1]);
                    }
                    // Stops at the first known answer; if every query gives "unknown", that is
                    // stored and the lookup runs again on the next call.
                    if(!returnCountry.equals("unknown")) {
                        break;
                    }
                }
            }catch(Exception e){

            }
            AppUtils.setStringPref("returnCountry", returnCountry);
        }
    }


}
