/*
 * Serializable holder for two bulletin lists; the accessors only read or replace the references.
 * The bulletin center presenter caches and shows the list returned by getList.
 */
package com.melverex.professional.model.entities;

import java.io.Serializable;
import java.util.List;

public class BulletinList implements Serializable{
    private List<Bulletin> pop_list;
    private List<Bulletin> list;

    public List<Bulletin> getList() {
        return list;
    }

    public List<Bulletin> getPop_list() {
        return pop_list;
    }

    public void setList(List<Bulletin> list) {
        this.list = list;
    }

    public void setPop_list(List<Bulletin> pop_list) {
        this.pop_list = pop_list;
    }

}
