/*
 * The private capitalised fields are filled from JSON keys of the same names, and each choice is a
 * RecordNum code with its RecordText label. ApiStores returns this type for the three choice lists
 * and for sign-in.
 */
package com.model.center;

import java.util.List;

/**
 * A list of choices (sex, education, occupation, family size) or a sign-in reply.
 */
public class UserSexItem {
    private int Status;
    private String Message;
    private List<DataListEntity> DataList;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    public static class DataListEntity {
        private int RecordNum;
        private String RecordText;

        public int getRecordNum() {
            return RecordNum;
        }

        public String getRecordText() {
            return RecordText;
        }
    }
}
