/*
 * Stores a Quest; accept casts its target to QuestReceiver and hands it the quest, throwing
 * ClassCastException for any other target type.
 */
package app.games.callbacks;

import com.google.android.gms.games.quest.Quest;

import app.vendor.client.core.games.quests.QuestReceiver;

public final class QuestNotifier implements GamesClient.Consumer {
    public final Quest quest;

    public QuestNotifier(Quest quest) {
        this.quest = quest;
    }

    @Override
    public final void accept(Object target) {
        ((QuestReceiver) target).receive(quest);
    }
}
