import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// The game's settings and top scores, kept in one record of the MIDP record store. They are read
// when the MIDlet starts, the top scores through MenuCanvas.loadScores.
final class Settings
{
    TrackAndField game;
    // 1 shows the splash screen before the intro and before each new game.
    int splashMode = 1;
    Image splashImage;
    int splashCount;
    int registered;
    int trialPlays;

    Settings(TrackAndField game)
    {
        this.game = game;
        try
        {
            splashImage = Image.createImage("/splash.png");
            RecordStore store = RecordStore.openRecordStore("TrackAndField", true);
            if (store.getNumRecords() > 0)
            {
                // Record 1 is the first record added to a new store, and save always rewrites it.
                // The reads must follow save's write order exactly.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                registered = in.readInt();
                trialPlays = in.readInt();
                splashMode = in.readInt();
                splashCount = in.readInt();
                // menuCanvas must already exist; TrackAndField builds it before Settings.
                game.menuCanvas.loadScores(in.readUTF());
            }
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            // A failure part way leaves the defaults for every field not yet read.
            e.printStackTrace();
        }
    }

    // Writes the settings and the top scores in the format that loadScores reads:
    // name@score/name*score~name^score(name)score!name#score%name&score.
    void save()
    {
        // Slot i puts marks.charAt(2i) between name and score and marks.charAt(2i + 1) after the
        // score, except for the last slot. For example, slot 2 is written as name^score(. Six
        // slots use all 11 marks.
        String marks = "@/*~^()!#%&";
        StringBuffer scores = new StringBuffer();
        for (int i = 0; i < 6; i++)
        {
            scores.append(game.menuCanvas.scoreNames[i]).append(marks.charAt(i * 2)).append(game.menuCanvas.scores[i]);
            if (i < 5)
                scores.append(marks.charAt(i * 2 + 1));
        }
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(registered);
            out.writeInt(trialPlays);
            out.writeInt(splashMode);
            out.writeInt(splashCount);
            out.writeUTF(scores.toString());
            byte[] record = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("TrackAndField", true);
            // Once any record exists, record 1 is there to overwrite.
            if (store.getNumRecords() == 0)
                store.addRecord(record, 0, record.length);
            else
                store.setRecord(1, record, 0, record.length);
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
