/*
 * Holds one graphics card's specification as 38 string properties, each with a getter and a
 * setter. FetchGPUDataAsync fills an ArrayList of these with Gson from the API's JSON array and
 * hands it to DatabaseManager.insertIntoGPUs. The class itself does no conversion or checking, so
 * every value stays the text it was given.
 */
package calraren.net.simile;

/**
 * There is no equals, hashCode or toString here, so two instances with identical values are still
 * different objects for list lookups, and printing one shows only the class name and a hash.
 */
public class GPU {

    /**
     * Field names are the JSON keys. The default Gson instance matches keys to these names exactly
     * and case-sensitively, so renaming a field makes that value arrive as null with no error, and
     * JSON keys with no matching field are skipped. Every field is String, so numeric JSON values
     * are kept as their text, and any arithmetic must parse them first.
     */
    private String gpuName;
    private String coreSpeed;
    private String boostClock;
    private String architecture;
    private String releaseDate;
    private String resolutionPerformance;
    /**
     * The leading underscore belongs to the name, so it is also part of the expected JSON key and
     * of the accessors get_1080p and set_1080p. A Java identifier cannot begin with a digit.
     */
    private String _1080p;
    private String _4k;
    private String gpuMemory;
    private String memorySpeed;
    private String memoryBus;
    private String memoryType;
    private String memoryBand;
    private String l2Cache;
    private String shaderProcessingUnit;
    private String actualShaderPerformance;
    private String technology;
    private String textureMappingUnits;
    private String textureRate;
    private String renderOutputUnit;
    private String pixelRate;
    private String maxDigitalResolution;
    private String vga;
    private String dvi;
    private String hdmi;
    private String displayPort;
    private String maxPower;
    private String recommendedPSU;
    private String directX12;
    private String shaderModel;
    private String openGL;
    private String openCL;
    private String notebookGPU;
    private String sliOrCrossfire;
    private String dedicated;
    private String rating;
    private String rayTracingCores;
    private String tensorCores;

    /**
     * Gson calls this no-argument constructor before it fills the fields, so every property
     * missing from a JSON object stays null. Removing it while the other constructor remains would
     * make Gson create instances without running any constructor.
     */
    public GPU() {
    }

    /**
     * Arguments are assigned by position and all are Strings, so a swapped pair still compiles but
     * silently stores values in the wrong properties. The order matches the field declarations,
     * from gpuName through tensorCores. No argument is checked, so nulls are kept as given.
     */
    public GPU(String gpuName, String coreSpeed, String boostClock, String architecture, String releaseDate, String resolutionPerformance, String _1080p, String _4k, String gpuMemory, String memorySpeed, String memoryBus, String memoryType, String memoryBand, String l2Cache, String shaderProcessingUnit, String actualShaderPerformance, String technology, String textureMappingUnits, String textureRate, String renderOutputUnit, String pixelRate, String maxDigitalResolution, String vga, String dvi, String hdmi, String displayPort, String maxPower, String recommendedPSU, String directX12, String shaderModel, String openGL, String openCL, String notebookGPU, String sliOrCrossfire, String dedicated, String rating, String rayTracingCores, String tensorCores) {
        this.gpuName = gpuName;
        this.coreSpeed = coreSpeed;
        this.boostClock = boostClock;
        this.architecture = architecture;
        this.releaseDate = releaseDate;
        this.resolutionPerformance = resolutionPerformance;
        this._1080p = _1080p;
        this._4k = _4k;
        this.gpuMemory = gpuMemory;
        this.memorySpeed = memorySpeed;
        this.memoryBus = memoryBus;
        this.memoryType = memoryType;
        this.memoryBand = memoryBand;
        this.l2Cache = l2Cache;
        this.shaderProcessingUnit = shaderProcessingUnit;
        this.actualShaderPerformance = actualShaderPerformance;
        this.technology = technology;
        this.textureMappingUnits = textureMappingUnits;
        this.textureRate = textureRate;
        this.renderOutputUnit = renderOutputUnit;
        this.pixelRate = pixelRate;
        this.maxDigitalResolution = maxDigitalResolution;
        this.vga = vga;
        this.dvi = dvi;
        this.hdmi = hdmi;
        this.displayPort = displayPort;
        this.maxPower = maxPower;
        this.recommendedPSU = recommendedPSU;
        this.directX12 = directX12;
        this.shaderModel = shaderModel;
        this.openGL = openGL;
        this.openCL = openCL;
        this.notebookGPU = notebookGPU;
        this.sliOrCrossfire = sliOrCrossfire;
        this.dedicated = dedicated;
        this.rating = rating;
        this.rayTracingCores = rayTracingCores;
        this.tensorCores = tensorCores;
    }

    /**
     * Getters return the stored reference unchanged, null included, and setters replace it without
     * validation. Callers must handle null for any property the source left out.
     */
    public String getGpuName() {
        return gpuName;
    }

    public void setGpuName(String gpuName) {
        this.gpuName = gpuName;
    }

    public String getCoreSpeed() {
        return coreSpeed;
    }

    public void setCoreSpeed(String coreSpeed) {
        this.coreSpeed = coreSpeed;
    }

    public String getBoostClock() {
        return boostClock;
    }

    public void setBoostClock(String boostClock) {
        this.boostClock = boostClock;
    }

    public String getArchitecture() {
        return architecture;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getResolutionPerformance() {
        return resolutionPerformance;
    }

    public void setResolutionPerformance(String resolutionPerformance) {
        this.resolutionPerformance = resolutionPerformance;
    }

    /**
     * Like its field, this getter keeps the underscore, so code that looks it up by name must use
     * get_1080p.
     */
    public String get_1080p() {
        return _1080p;
    }

    public void set_1080p(String _1080p) {
        this._1080p = _1080p;
    }

    public String get_4k() {
        return _4k;
    }

    public void set_4k(String _4k) {
        this._4k = _4k;
    }

    public String getGpuMemory() {
        return gpuMemory;
    }

    public void setGpuMemory(String gpuMemory) {
        this.gpuMemory = gpuMemory;
    }

    public String getMemorySpeed() {
        return memorySpeed;
    }

    public void setMemorySpeed(String memorySpeed) {
        this.memorySpeed = memorySpeed;
    }

    public String getMemoryBus() {
        return memoryBus;
    }

    public void setMemoryBus(String memoryBus) {
        this.memoryBus = memoryBus;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public String getMemoryBand() {
        return memoryBand;
    }

    public void setMemoryBand(String memoryBand) {
        this.memoryBand = memoryBand;
    }

    public String getL2Cache() {
        return l2Cache;
    }

    public void setL2Cache(String l2Cache) {
        this.l2Cache = l2Cache;
    }

    public String getShaderProcessingUnit() {
        return shaderProcessingUnit;
    }

    public void setShaderProcessingUnit(String shaderProcessingUnit) {
        this.shaderProcessingUnit = shaderProcessingUnit;
    }

    public String getActualShaderPerformance() {
        return actualShaderPerformance;
    }

    public void setActualShaderPerformance(String actualShaderPerformance) {
        this.actualShaderPerformance = actualShaderPerformance;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getTextureMappingUnits() {
        return textureMappingUnits;
    }

    public void setTextureMappingUnits(String textureMappingUnits) {
        this.textureMappingUnits = textureMappingUnits;
    }

    public String getTextureRate() {
        return textureRate;
    }

    public void setTextureRate(String textureRate) {
        this.textureRate = textureRate;
    }

    public String getRenderOutputUnit() {
        return renderOutputUnit;
    }

    public void setRenderOutputUnit(String renderOutputUnit) {
        this.renderOutputUnit = renderOutputUnit;
    }

    public String getPixelRate() {
        return pixelRate;
    }

    public void setPixelRate(String pixelRate) {
        this.pixelRate = pixelRate;
    }

    public String getMaxDigitalResolution() {
        return maxDigitalResolution;
    }

    public void setMaxDigitalResolution(String maxDigitalResolution) {
        this.maxDigitalResolution = maxDigitalResolution;
    }

    public String getVga() {
        return vga;
    }

    public void setVga(String vga) {
        this.vga = vga;
    }

    public String getDvi() {
        return dvi;
    }

    public void setDvi(String dvi) {
        this.dvi = dvi;
    }

    public String getHdmi() {
        return hdmi;
    }

    public void setHdmi(String hdmi) {
        this.hdmi = hdmi;
    }

    public String getDisplayPort() {
        return displayPort;
    }

    public void setDisplayPort(String displayPort) {
        this.displayPort = displayPort;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getRecommendedPSU() {
        return recommendedPSU;
    }

    public void setRecommendedPSU(String recommendedPSU) {
        this.recommendedPSU = recommendedPSU;
    }

    public String getDirectX12() {
        return directX12;
    }

    public void setDirectX12(String directX12) {
        this.directX12 = directX12;
    }

    public String getShaderModel() {
        return shaderModel;
    }

    public void setShaderModel(String shaderModel) {
        this.shaderModel = shaderModel;
    }

    public String getOpenGL() {
        return openGL;
    }

    public void setOpenGL(String openGL) {
        this.openGL = openGL;
    }

    public String getOpenCL() {
        return openCL;
    }

    public void setOpenCL(String openCL) {
        this.openCL = openCL;
    }

    public String getNotebookGPU() {
        return notebookGPU;
    }

    public void setNotebookGPU(String notebookGPU) {
        this.notebookGPU = notebookGPU;
    }

    public String getSliOrCrossfire() {
        return sliOrCrossfire;
    }

    public void setSliOrCrossfire(String sliOrCrossfire) {
        this.sliOrCrossfire = sliOrCrossfire;
    }

    public String getDedicated() {
        return dedicated;
    }

    public void setDedicated(String dedicated) {
        this.dedicated = dedicated;
    }

    /**
     * The rating is stored as text like every other property. Sorting or comparing ratings
     * therefore needs a parse first, because text order puts "10" before "9".
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * These last two properties also come last in the constructor. Adding a property means
     * extending both the fields and the constructor in matching positions, while Gson picks it up
     * by the field name alone.
     */
    public String getRayTracingCores() {
        return rayTracingCores;
    }

    public void setRayTracingCores(String rayTracingCores) {
        this.rayTracingCores = rayTracingCores;
    }

    /**
     * Instances are mutable, so every holder of a reference sees later set calls, including a GPU
     * inside a list that was handed to another component.
     */
    public String getTensorCores() {
        return tensorCores;
    }

    public void setTensorCores(String tensorCores) {
        this.tensorCores = tensorCores;
    }
}
