/*
 * Declares how ComponentInfo records are read, whether all of them, by template id or by id, and
 * how one or several are inserted or updated.
 */
package com.ralretia.textonphoto.sticker.db;

import com.ralretia.textonphoto.sticker.db.model.ComponentInfo;

import java.util.List;

public interface ComponentInfoDao {
    List<ComponentInfo> getComponentInfoAll();

    List<ComponentInfo> getTemplateId(int id);

    ComponentInfo getComponentInfoId(int id);

    void insertList(ComponentInfo... componentInfo);

    void insert(ComponentInfo componentInfo);

    void update(ComponentInfo componentInfo);

    void updateList(ComponentInfo... componentInfo);

}
