/*
 * Holds a prescription title and its list of medicines, and renders the medicines as text.
 */
package com.evribex.app.workstation.serveword.ext.message;

import java.util.List;

/**
 * A prescription sent in a chat: its title and its medicines.
 */
public class DrugMessage {
    private String title;
    private List<DrugMessageSonEntity> medicineList;

    public String getTitle() {
        return title;
    }

    public List<DrugMessageSonEntity> getMedicineList() {
        return medicineList;
    }

    /** The medicines, one a line, as the message shows them: name, tab, "X" and the count. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (medicineList != null) {
            for (DrugMessageSonEntity m : medicineList) {
                if (sb.length() > 0) {
                    // Puts a newline only between entries: medicines A×2 and B×1 give
                    // "A\tX2\nB\tX1", and a null or empty list gives "". A null name prints as
                    // "null".
                    sb.append('\n');
                }
                sb.append(m.getGoodName()).append("\tX").append(m.getCount());
            }
        }
        return sb.toString();
    }
}
