// Stand-in for the Play Games client (sign-in service): a quest listener.
package app.vendor.client.core.games.quests;

import com.google.android.gms.games.quest.Quest;

public interface QuestReceiver {
    void receive(Quest quest);
}
