/*
 * Plain mutable record of one processor's specifications, with every value kept as a String. An
 * instance is filled either all at once through the 25-argument constructor, or piecemeal through
 * setters after the no-argument constructor, and is read back through matching getters. No method
 * parses, validates or relates one value to another, so units and formatting are whatever the
 * caller stored.
 */
package calraren.net.simile;

public class CPU {
    /**
     * Numeric specs such as speeds, core counts, wattage and price share the String type, so any
     * arithmetic or numeric sort needs the caller to parse them first.
     */
    private String cpuSpeed;
    private String turboSpeed;
    private String physicalCores;
    private String threads;
    private String memoryType;
    private String tdp;
    private String lithography;
    private String cpuSocket;
    private String turboBoostTechnology3;
    private String bitWidth;
    private String maxTemp;
    private String memoryChannels;
    private String maxMemory;
    private String processorGPU;
    private String notebookCPU;
    private String unlockedMultiplier;
    private String cache;
    private String graphicsBaseFreq;
    private String maxTurboFreq3;
    private String rating;
    private String approxPrice;
    private String cpuName;
    private String intelSpeedStep;
    private String virtualizationTechnology;
    private String hyperThreadingTechnology;

    /**
     * Leaves all 25 fields null, so a getter called before its setter returns null.
     */
    public CPU() { }

    /**
     * Parameters run in the same order as the field declarations; because all are String, swapping
     * two arguments still compiles and silently stores values under the wrong spec.
     */
    public CPU(String cpuSpeed, String turboSpeed, String physicalCores, String threads, String memoryType, String tdp, String lithography, String cpuSocket,
        String turboBoostTechnology3, String bitWidth, String maxTemp, String memoryChannels, String maxMemory, String processorGPU, String notebookCPU, String unlockedMultiplier,
        String cache, String graphicsBaseFreq, String maxTurboFreq3, String rating, String approxPrice, String cpuName, String intelSpeedStep, String virtualizationTechnology, String hyperThreadingTechnology) {
        // Each argument is stored as given, null included; nothing is trimmed or checked.
        this.cpuSpeed = cpuSpeed;
        this.turboSpeed = turboSpeed;
        this.physicalCores = physicalCores;
        this.threads = threads;
        this.memoryType = memoryType;
        this.tdp = tdp;
        this.lithography = lithography;
        this.cpuSocket = cpuSocket;
        this.turboBoostTechnology3 = turboBoostTechnology3;
        this.bitWidth = bitWidth;
        this.maxTemp = maxTemp;
        this.memoryChannels = memoryChannels;
        this.maxMemory = maxMemory;
        this.processorGPU = processorGPU;
        this.notebookCPU = notebookCPU;
        this.unlockedMultiplier = unlockedMultiplier;
        this.cache = cache;
        this.graphicsBaseFreq = graphicsBaseFreq;
        this.maxTurboFreq3 = maxTurboFreq3;
        this.rating = rating;
        this.approxPrice = approxPrice;
        this.cpuName = cpuName;
        this.intelSpeedStep = intelSpeedStep;
        this.virtualizationTechnology = virtualizationTechnology;
        this.hyperThreadingTechnology = hyperThreadingTechnology;
    }

    /**
     * Each field has one getter and one setter, listed in an order unlike the field declarations;
     * each hands back or replaces the stored reference with no conversion.
     */
    public String getGraphicsBaseFreq() {
        return graphicsBaseFreq;
    }

    public void setGraphicsBaseFreq(String graphicsBaseFreq) {
        this.graphicsBaseFreq = graphicsBaseFreq;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getMaxTurboFreq3() {
        return maxTurboFreq3;
    }

    public void setMaxTurboFreq3(String maxTurboFreq3) {
        this.maxTurboFreq3 = maxTurboFreq3;
    }

    public String getCpuSpeed() {
        return cpuSpeed;
    }

    public void setCpuSpeed(String cpuSpeed) {
        this.cpuSpeed = cpuSpeed;
    }

    /**
     * turboSpeed and maxTurboFreq3 are independent fields; setting one leaves the other untouched,
     * and nothing keeps them consistent.
     */
    public String getTurboSpeed() {
        return turboSpeed;
    }

    public void setTurboSpeed(String turboSpeed) {
        this.turboSpeed = turboSpeed;
    }

    /**
     * Returns text, so a caller needing a number must parse it; Integer.parseInt throws
     * NumberFormatException on text such as "4 cores" and on null.
     */
    public String getPhysicalCores() {
        return physicalCores;
    }

    public void setPhysicalCores(String physicalCores) {
        this.physicalCores = physicalCores;
    }

    public String getThreads() {
        return threads;
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public String getTdp() {
        return tdp;
    }

    public void setTdp(String tdp) {
        this.tdp = tdp;
    }

    public String getLithography() {
        return lithography;
    }

    public void setLithography(String lithography) {
        this.lithography = lithography;
    }

    public String getCpuSocket() {
        return cpuSocket;
    }

    public void setCpuSocket(String cpuSocket) {
        this.cpuSocket = cpuSocket;
    }

    /**
     * Flags such as this one are text too, so a yes/no check must compare strings, and no accepted
     * spellings are fixed here.
     */
    public String getTurboBoostTechnology3() {
        return turboBoostTechnology3;
    }

    public void setTurboBoostTechnology3(String turboBoostTechnology3) {
        this.turboBoostTechnology3 = turboBoostTechnology3;
    }

    public String getBitWidth() {
        return bitWidth;
    }

    public void setBitWidth(String bitWidth) {
        this.bitWidth = bitWidth;
    }

    /**
     * Getters never substitute a default, so an unset spec reads as null, not as an empty string.
     */
    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getMemoryChannels() {
        return memoryChannels;
    }

    public void setMemoryChannels(String memoryChannels) {
        this.memoryChannels = memoryChannels;
    }

    public String getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(String maxMemory) {
        this.maxMemory = maxMemory;
    }

    public String getProcessorGPU() {
        return processorGPU;
    }

    public void setProcessorGPU(String processorGPU) {
        this.processorGPU = processorGPU;
    }

    public String getNotebookCPU() {
        return notebookCPU;
    }

    public void setNotebookCPU(String notebookCPU) {
        this.notebookCPU = notebookCPU;
    }

    public String getUnlockedMultiplier() {
        return unlockedMultiplier;
    }

    public void setUnlockedMultiplier(String unlockedMultiplier) {
        this.unlockedMultiplier = unlockedMultiplier;
    }

    /**
     * Comparing ratings as returned is lexicographic: "9".compareTo("10") is positive, so "9"
     * sorts after "10" unless both are parsed to numbers first.
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getApproxPrice() {
        return approxPrice;
    }

    public void setApproxPrice(String approxPrice) {
        this.approxPrice = approxPrice;
    }

    /**
     * CPU does not override equals or hashCode, so two instances with the same name are unequal
     * and both survive in a HashSet.
     */
    public String getCpuName() {
        return cpuName;
    }

    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }

    public String getIntelSpeedStep() {
        return intelSpeedStep;
    }

    public void setIntelSpeedStep(String intelSpeedStep) {
        this.intelSpeedStep = intelSpeedStep;
    }

    public String getVirtualizationTechnology() {
        return virtualizationTechnology;
    }

    public void setVirtualizationTechnology(String virtualizationTechnology) {
        this.virtualizationTechnology = virtualizationTechnology;
    }

    public String getHyperThreadingTechnology() {
        return hyperThreadingTechnology;
    }

    /**
     * Setters mutate the instance in place, so every holder of this same reference sees the new
     * value.
     */
    public void setHyperThreadingTechnology(String hyperThreadingTechnology) {
        this.hyperThreadingTechnology = hyperThreadingTechnology;
    }
}
