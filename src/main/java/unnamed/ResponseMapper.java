/*
 * Turns protobuf ad-configuration responses into the plain bean objects the rest of the program
 * reads. There are two public entry points. toPositionConfigBean maps one position's AdConfigResp
 * and sends every rule entry through toPositionConfigItem. toAdConfigBean maps the global Resp and
 * hands each nested message or list to a private helper; impression limits go on to
 * toPlatformLimitConfigs, and request-frequency config goes on to toHighPriceRecycleFields. Every
 * helper returns null for null input and otherwise builds fresh beans. The methods are static and
 * share no fields, so calls need no particular order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 将protocol-buffers结构的请求响应对象映射到普通对象
 */
public class ResponseMapper {
    
    /**
     * Builds one PoolConfig per protobuf entry, keeping input order and copying the ad type, pool
     * id and position id list. A null input gives null and an empty input gives an empty list.
     * toAdConfigBean calls it twice, once for the base pool list and once for the high pool list.
     * sourceKeys holds the list object returned by getPositionIdList as is; unlike
     * fillAudienceList below, it is not wrapped in a new ArrayList.
     */
    private static List<AdConfigBean.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> configs){
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigBean.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbItem : configs){
            AdConfigBean.PoolConfig poolConfig = new AdConfigBean.PoolConfig();
            poolConfig.positionType = pbItem.getAdType();
            poolConfig.poolId = pbItem.getPoolId();
            poolConfig.sourceKeys = pbItem.getPositionIdList();
            poolConfigs.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }
    
    /**
     * Only the risk eCPM value is carried over, stored as ecpmThreshold; the rest of
     * RiskShowConfig keeps whatever defaults its constructor sets.
     */
    private static AdConfigBean.RiskShowConfig toRiskShowConfig(GlobalConfigBeanPb.RiskShowVo riskShowVo){
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigBean.RiskShowConfig riskShowConfig = new AdConfigBean.RiskShowConfig();
        riskShowConfig.ecpmThreshold = riskShowVo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowConfig;
    }
    
    /**
     * Copies the request-frequency, sharing, merge, recycle, high-price and bid-cache settings
     * field by field into a new AdConfig. The nested high-price recycle list is converted by
     * toHighPriceRecycleFields.
     */
    private static AdConfigBean.AdConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqConfig){
        long startTime = System.currentTimeMillis();
        if (adReqConfig == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigBean.AdConfig reqFreqConfig = new AdConfigBean.AdConfig();
        reqFreqConfig.fillSkipRate = adReqConfig.getFillSkipRate();
        // Wrapping the list in a new ArrayList gives the bean its own mutable list. This matters
        // because protobuf's repeated-field getters return read-only lists.
        reqFreqConfig.fillAudienceList = new ArrayList<>(adReqConfig.getFillAudienceList());
        reqFreqConfig.freqTime = adReqConfig.getFreqTime();
        reqFreqConfig.freqAdIdCeil = adReqConfig.getFreqAdIdCeil();
        reqFreqConfig.shareEcpm = adReqConfig.getShareEcpm();
        reqFreqConfig.shareStatus = adReqConfig.getShareStatus();
        reqFreqConfig.mergeStatus = adReqConfig.getMergeStatus();
        reqFreqConfig.firstUnshowRecycleStatus = adReqConfig.getFirstUnshowRecycleStatus();
        // A response with no recycle entries gives an empty list here, not null, because the
        // protobuf getter returns an empty list for an unset repeated field.
        reqFreqConfig.highPriceRecycleFields = toHighPriceRecycleFields(adReqConfig.getHighPriceUnShowRecycleFieldsList());
        reqFreqConfig.highPriceCacheTime = adReqConfig.getHighPriceCacheTime();
        reqFreqConfig.highPriceBackendNotify = adReqConfig.getHighPriceBackendNotify();
        reqFreqConfig.highPriceUnshowRecycleStatus = adReqConfig.getHighPriceUnshowRecycleStatus();
        reqFreqConfig.bidCacheStatus = adReqConfig.getBidCacheStatus();
        // The list is assigned only when there is at least one entry. With zero entries the field
        // keeps the default from AdConfig's constructor rather than becoming an empty list, so
        // readers must handle that default.
        if (adReqConfig.getUnusedSharePoolPositionListCount() > 0) {
            reqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(adReqConfig.getUnusedSharePoolPositionListList());
        }

        reqFreqConfig.clientBid = adReqConfig.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return reqFreqConfig;
    }
    
    /**
     * Maps one ad position's configuration. Strings are copied only when TextUtils.isEmpty says
     * they are non-empty, so an empty protobuf string leaves the bean's default in place. Lists
     * and maps are copied only when they have entries. Booleans and most numbers are copied
     * unconditionally; moduleId is the exception and is skipped when zero.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        final PositionConfigBean bean = new PositionConfigBean();
        
        // Each rule config is converted in order by toPositionConfigItem. setAdConfig is called
        // only when at least one entry exists, so an empty list leaves the bean's default
        // untouched.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            final ArrayList<PositionConfigBean.PositionConfigItem> adPositionList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : resp.getConfigsList()) {
                adPositionList.add(toPositionConfigItem(ruleConfig));
            }
            bean.setAdConfig(adPositionList);
        }
        
        bean.setAdPositionType(resp.getAdPositionType());
        
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
        }
        
        // The crowd id is written twice, here as audienceId and again below as crowdId, so both
        // bean fields carry the same value.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
        }
        
        // Bid configs use the same item conversion as the regular configs but are stored
        // separately through setBidConfigs.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            final ArrayList<PositionConfigBean.PositionConfigItem> adPositionList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : resp.getBidConfigsList()) {
                adPositionList.add(toPositionConfigItem(ruleConfig));
            }
            bean.setBidConfigs(adPositionList);
        }
        
        // The protobuf and bean names differ here. cacheAfterShow feeds cacheEmptyAutoPush, and on
        // the next mapped line priceRatioStatus feeds cacheNotEmptyAutoBidding.
        bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        
        bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
        }
        
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
        }
        
        bean.setEnableCache(resp.getSupportCacheStatus());
        
        bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        
        // The interval is cast to int to fit the setter's parameter.
        bean.setIntervalTime((int) resp.getIntervalTime());
        
        // The limit ad id and limit platform lists are copied into new ArrayLists only when
        // non-empty, giving the bean mutable lists of its own.
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
        }
        
        // A module id of zero counts as absent and leaves the bean field unset. A non-zero id is
        // stored as its decimal text; for example, 42 becomes "42".
        if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
        }
        
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
        }
        
        bean.setMuted(resp.getMuted());
        
        if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
        }
        
        if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
        }
        
        bean.setUsePreStg(resp.getUsePreStg());
        
        // vrAdPosId maps to setVAdPosId, and vrAdPosName below maps to setVadPosName.
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            bean.setVAdPosId(resp.getVrAdPosId());
        }
        
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
        }
        
        bean.setAlgStrategy(resp.getAlgStrategy());
        
        // The predicted-eCPM map is copied into a new HashMap only when it has entries, so the
        // bean's map can be modified on its own.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        
        bean.setPredictId(resp.getPredictId());
        
        //最小为1
        bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        
        // The protobuf and bean names differ here. bidShowTargetEcpm becomes bidEcpmLimit,
        // strategyAudienceType becomes autoStrategyType, and realTimeBidType further down becomes
        // bidStrategyType.
        bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        
        bean.setAutoStrategyType(resp.getStrategyAudienceType());
        
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        
        bean.setIp(resp.getIp());

        bean.setBidStrategyType(resp.getRealTimeBidType());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }
    
    /**
     * 解析广告位类型配置列表
     */
    private static List<AdConfigBean.ConfigItem> toPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> configs){
        // Each protobuf ad type string must parse as a decimal int. For example, "3" gives id 3,
        // but "" or any non-numeric text throws.
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigBean.ConfigItem> configItems = new ArrayList<>();
        
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbItem : configs){
            // Items come from ConfigItem.create() rather than a constructor. expireTime and
            // overTime are overwritten only when positive, so 0 or a negative value keeps whatever
            // create() set.
            AdConfigBean.ConfigItem configItem = AdConfigBean.ConfigItem.create();
            try {
                configItem.id = Integer.parseInt(pbItem.getAdType());
            }catch (NumberFormatException e){
                // A NumberFormatException is rethrown wrapped in a RuntimeException. One bad ad
                // type therefore aborts the whole list and, through it, toAdConfigBean; no partial
                // result is returned.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042398L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                throw wrapped;
            }
            if (pbItem.getExpireTime() > 0) {
                configItem.expireTime = pbItem.getExpireTime();
            }
            if (pbItem.getOverTime() > 0) {
                configItem.overTime = pbItem.getOverTime();
            }
            configItems.add(configItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return configItems;
    }
    
    /**
     * 解析各广告平台并发配置
     */
    private static AdConfigBean.WaterfallParallelConfig toWaterfallParallelConfig(GlobalConfigBeanPb.WaterfallParallel parallelPb){
        // Copies the five per-platform parallel counts one to one into a new
        // WaterfallParallelConfig. The last count, elsePlatform, comes from
        // getElsePlatformParallelNum.
        long startTime = System.currentTimeMillis();
        if (parallelPb == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigBean.WaterfallParallelConfig parallelConfig = new AdConfigBean.WaterfallParallelConfig();
        
        parallelConfig.csj = parallelPb.getCsjParallelNum();
        parallelConfig.gdt = parallelPb.getGdtParallelNum();
        parallelConfig.baidu = parallelPb.getBaiduParallelNum();
        parallelConfig.ks = parallelPb.getKsParallelNum();
        parallelConfig.elsePlatform = parallelPb.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return parallelConfig;
    }
    
    /**
     * 解析高价回收规则
     */
    private static List<AdConfigBean.HighPriceRecycleField> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> configs){
        // Each recycle rule maps its eCPM to minEcpm and its position type to sourceType, keeping
        // input order. A null input gives null and an empty input gives an empty list.
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigBean.HighPriceRecycleField> configList = new ArrayList<>();
        
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pbItem : configs){
            AdConfigBean.HighPriceRecycleField configItem = new AdConfigBean.HighPriceRecycleField();
            configItem.minEcpm = pbItem.getEcpm();
            configItem.sourceType = pbItem.getPositionType();
            configList.add(configItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return configList;
    }
    
    /**
     * Converts one rule entry for toPositionConfigBean. Strings are set only when non-empty, and
     * adStyle only when non-zero. The other fields are copied unconditionally, some under
     * different names: outSort becomes priorityS, inSort becomes weightL and ecpm becomes
     * thirdEcpm. A null item returns null, which the caller adds to its list unchanged.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig item) {
        long startTime = System.currentTimeMillis();
        if (item == null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        final PositionConfigBean.PositionConfigItem bean = new PositionConfigBean.PositionConfigItem();
        
        if (!TextUtils.isEmpty(item.getAdId())) {
            bean.setAdId(item.getAdId());
        }
        
        if (!TextUtils.isEmpty(item.getAdName())) {
            bean.setAdName(item.getAdName());
        }
        
        if (!TextUtils.isEmpty(item.getAdPlatform())) {
            bean.setAdPlatform(item.getAdPlatform());
        }
        
        if (item.getAdStyle() != 0) {
            bean.setAdStyle(item.getAdStyle());
        }
        
        bean.setAdType(item.getAdType());
        
        if (!TextUtils.isEmpty(item.getAdTypeName())) {
            bean.setAdTypeName(item.getAdTypeName());
        }
        
        bean.setOpenShare(item.getOpenShare());
        
        bean.setPriorityS(item.getOutSort());
        
        bean.setProperty(item.getProperty());
        
        bean.setRevealEcpm(item.getRevealEcpm());
        
        bean.setShakeStatus(item.getShakeStatus());
        
        bean.setThirdEcpm(item.getEcpm());
        
        bean.setUseIcon(item.getUseIcon());
        
        bean.setWeightL(item.getInSort());
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }
    
    /**
     * pb对象转换为普通对象
     */
    private static List<AdConfigBean.PlatformLimitConfig> toPlatformLimitConfigs(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits){
        // Each protobuf platform limit becomes a PlatformLimitConfig, with limitedBidding as
        // restricted, limitedPlatform as platformCode and limitedTime as limit. Entries keep their
        // input order.
        long startTime = System.currentTimeMillis();
        if (platformLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigBean.PlatformLimitConfig> configItems = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimit : platformLimits) {
            final AdConfigBean.PlatformLimitConfig config = new AdConfigBean.PlatformLimitConfig();
            config.restricted = platformLimit.getLimitedBidding();
            config.platformCode = platformLimit.getLimitedPlatform();
            config.limit = platformLimit.getLimitedTime();
            configItems.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return configItems;
    }

    /**
     * pb对象转换为普通对象
     *
     * @param resp pb格式的配置对象
     * @return 普通格式的配置对象
     */
    public static AdConfigBean toAdConfigBean(GlobalConfigBeanPb.Resp resp) {
        // Builds the global AdConfigBean. Top-level scalars are copied first, and then each nested
        // section is delegated to its helper. A null response gives null. A helper that throws,
        // such as toPositionAdTypeConfigs on a non-numeric ad type, propagates out of this method.
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigBean adConfigBean = new AdConfigBean();
        adConfigBean.appSourceConfig = resp.getAppSourceConfig();
        adConfigBean.userMustang = resp.getUserMustang();
        adConfigBean.projectId = resp.getProjectId();
        // The two prices are stored as the text String.valueOf produces for the protobuf value,
        // not as numbers.
        adConfigBean.wiPrice = String.valueOf(resp.getWiPrice());
        adConfigBean.faPrice = String.valueOf(resp.getFaPrice());
        adConfigBean.uploadRate = resp.getUploadRate();
        
        // These three lists are assigned directly from the protobuf getters without copying.
        // Protobuf repeated-field getters return read-only lists, so code that must change them
        // has to copy first.
        adConfigBean.uploadMissPositionList = resp.getUploadMissPositionList();
        adConfigBean.closePositionList = resp.getClosePositionListList();
        adConfigBean.filterEventList = resp.getFilterEventListList();
        adConfigBean.bidCacheTime = resp.getBidCacheTime();
        
        //广告位类型配置，由pb结构转换
        adConfigBean.items = toPositionAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        
        //广告展示限流配置
        adConfigBean.groups = toImpressionLimitConfigs(resp.getImpressionLimitsList());
        
        //请求频率配置
        adConfigBean.adConfig = toAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        
        //基础池配置
        adConfigBean.poolEntries = toPoolConfigs(resp.getBasePoolConfigListList());
        
        //高阈值池配置
        adConfigBean.positionEntries = toPoolConfigs(resp.getHighPoolConfigListList());
        
        adConfigBean.ip = resp.getIp();
        
        adConfigBean.ksMediaId = resp.getKsMediaId();
        
        //风险看广配置
        adConfigBean.riskShow = toRiskShowConfig(resp.getRiskShowEcpm());
        
        //waterfall丢弃数
        adConfigBean.waterfallDropNum = resp.getWaterfallDropNum();
        
        //各广告平台并发配置
        adConfigBean.waterfallParallel = toWaterfallParallelConfig(resp.getWaterfallParallelNum());
        
        //bidding缓存限制
        adConfigBean.bidCacheLimit = resp.getBidCacheLimit();
        
        //预置策略超时时间
        adConfigBean.requestTimeout = resp.getPresetStrategyTimeout();

        //waterfall丢弃数
        adConfigBean.waterfallDropNum = resp.getWaterfallDropNum();

        //各广告平台并发配置
        adConfigBean.waterfallParallel = toWaterfallParallelConfig(resp.getWaterfallParallelNum());
        
        // Only debug builds log the result. The JSON serialization runs inside the task posted to
        // TaskExecutor2 and captures adConfigBean itself, not a copy. If the task runs after this
        // method returns, the log shows the bean's state at that later time.
        if (AppSdk.isDebugBuild()){
            TaskExecutor2.post(() ->{
                long lambdaStartTime = System.currentTimeMillis();
                // The bean is serialized with fastjson's JSON.toJSONString and handed to
                // DebugLog.logDebugChunked, which receives the text as one string.
                DebugLog.logDebugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(adConfigBean));
                long lambdaElapsed = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaElapsed > 1716174042398L) {
                    System.out.println(lambdaElapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigBean;
    }
    
    /**
     * 广告展示限流配置
     *
     * @param impressionLimits 广告展示限流配置
     * @return 限流配置对象
     */
    private static List<AdConfigBean.ImpressionLimitConfig> toImpressionLimitConfigs(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits){
        // Each impression-limit entry becomes a group keyed by its ad position type as text; for
        // example, position type 2 gives groupKey "2". The entry's platform limits are converted
        // by toPlatformLimitConfigs, which gives an empty list for an entry with none. A null
        // input gives null.
        long startTime = System.currentTimeMillis();
        if (impressionLimits == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042398L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigBean.ImpressionLimitConfig> configItems = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimit: impressionLimits) {
            final AdConfigBean.ImpressionLimitConfig config = new AdConfigBean.ImpressionLimitConfig();
            config.groupKey = String.valueOf(impressionLimit.getAdPositionType());
            config.items = toPlatformLimitConfigs(impressionLimit.getPlatformLimitsList());
            configItems.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042398L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return configItems;
    }
}
