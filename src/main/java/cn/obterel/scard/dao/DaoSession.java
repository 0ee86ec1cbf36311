/*
 * Gives per-session access to VoiceDao. The constructor copies VoiceDao's config from the master's
 * map, gives the copy its own identity scope, and registers the new DAO under Voice so that
 * generic session calls reach it. The map must already hold VoiceDao's config, which DaoMaster's
 * constructor registers.
 */
package cn.obterel.scard.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig voiceDaoConfig;

    private final VoiceDao voiceDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        voiceDaoConfig = daoConfigMap.get(VoiceDao.class).clone();
        voiceDaoConfig.initIdentityScope(type);

        voiceDao = new VoiceDao(voiceDaoConfig, this);

        registerDao(Voice.class, voiceDao);
    }

    public VoiceDao getVoiceDao() {
        return voiceDao;
    }

}
