"""Plain stand-in for the managed Kafka service's control-plane API, not the service: clusters, operations,
configurations, SCRAM secrets and tags live in memory, and no broker runs.
python3 stubs/kafka_service.py [PORT]: serves 127.0.0.1 (port 8080, 0 for a free one) and prints its URL."""
import json, re, sys, time, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

VERSIONS = ["2.8.1", "3.5.1", "3.6.0", "3.7.x"]
clusters, operations, configs, tags, secrets = {}, {}, {}, {}, {}


class Error(Exception):
    def __init__(self, status, name, message):
        super().__init__(message)
        self.status, self.name = status, name


def now():
    return str(round(time.time(), 3))


def new_arn(r, kind, name):
    arn = f"arn:aws:kafka:{r['region']}:123456789012:{kind}/{name}/{uuid.uuid4()}"
    tags[arn] = {}
    return arn


def found(table, arn):
    if arn not in table:
        raise Error(404, "NotFoundException", f"{arn} not found")
    return table[arn]


def pick(d, *keys):
    return {k: d[k] for k in keys}


def unique(table, key, name):
    if any(v[key] == name for v in table.values()):
        raise Error(409, "ConflictException", f"{name} is taken")


def mutable(c):
    p = c["provisioned"]
    return {"instanceType": p["brokerNodeGroupInfo"].get("instanceType"), "numberOfBrokerNodes": p["numberOfBrokerNodes"],
            "kafkaVersion": p["currentBrokerSoftwareInfo"]["kafkaVersion"]}


def create_cluster(r):
    b = r["body"]
    unique(clusters, "clusterName", b.get("clusterName"))
    arn = new_arn(r, "cluster", b.get("clusterName"))
    clusters[arn] = {"clusterArn": arn, "clusterName": b.get("clusterName"), "clusterType": "PROVISIONED", "state": "ACTIVE",
                     "creationTime": now(), "currentVersion": uuid.uuid4().hex, "tags": tags[arn], "provisioned": {
                         "brokerNodeGroupInfo": b.get("brokerNodeGroupInfo", {}), "numberOfBrokerNodes": b.get("numberOfBrokerNodes", 0),
                         "currentBrokerSoftwareInfo": {"kafkaVersion": b.get("kafkaVersion")}}}
    return pick(clusters[arn], "clusterArn", "clusterName", "state")


def update(kind, apply, versioned=True):
    """Checks currentVersion, applies the change, gives a new version and records the operation."""
    def handler(r, arn):
        c, b = found(clusters, arn), r["body"]
        if versioned and b.get("currentVersion") != c["currentVersion"]:
            raise Error(400, "BadRequestException", "currentVersion is stale")
        source = mutable(c)
        apply(c["provisioned"], b)
        c["currentVersion"] = uuid.uuid4().hex
        op = new_arn(r, "cluster-operation", c["clusterName"])
        operations[op] = {"operationArn": op, "clusterArn": arn, "operationType": kind, "operationState": "UPDATE_COMPLETE",
                          "creationTime": now(), "endTime": now(), "sourceClusterInfo": source, "targetClusterInfo": mutable(c),
                          "operationSteps": [{"stepName": s, "stepInfo": {"stepStatus": "COMPLETED"}} for s in ("INITIALIZE_UPDATE", kind)]}
        return {"clusterArn": arn, "clusterOperationArn": op}
    return handler


def broker_count(p, b):
    if b.get("targetNumberOfBrokerNodes", 0) <= p["numberOfBrokerNodes"]:
        raise Error(400, "BadRequestException", "the broker count can only grow")
    p["numberOfBrokerNodes"] = b["targetNumberOfBrokerNodes"]


def configuration(p, b):
    info = b.get("configurationInfo", {})
    found(configs, info.get("arn"))
    p["currentBrokerSoftwareInfo"].update(configurationArn=info["arn"], configurationRevision=info.get("revision"))


def brokers(r, arn):
    c = found(clusters, arn)
    p = c["provisioned"]
    subnets = p["brokerNodeGroupInfo"].get("clientSubnets") or ["subnet-0"]
    return [{"brokerId": float(i), "clientSubnet": subnets[(i - 1) % len(subnets)], "currentBrokerSoftwareInfo": p["currentBrokerSoftwareInfo"],
             "endpoints": [f"b-{i}.{c['clusterName']}.kafka.{r['region']}.amazonaws.com"]} for i in range(1, p["numberOfBrokerNodes"] + 1)]


def nodes(r, arn):
    listed = [{"brokerNodeInfo": n} for n in brokers(r, arn)]
    return {"nodeInfoList": listed + [{"zookeeperNodeInfo": {"zookeeperId": float(i), "endpoints": [f"z-{i}.zk"]}} for i in (1, 2, 3)]}


def create_config(r):
    b = r["body"]
    unique(configs, "name", b.get("name"))
    arn = new_arn(r, "configuration", b.get("name"))
    configs[arn] = {"arn": arn, "name": b.get("name"), "kafkaVersions": b.get("kafkaVersions", []), "revisions": []}
    return {"arn": arn, "name": b.get("name"), "latestRevision": add_revision(configs[arn], b)}


def add_revision(c, b):
    c["revisions"].append({"creationTime": now(), "revision": len(c["revisions"]) + 1, "serverProperties": b.get("serverProperties", "")})
    return pick(c["revisions"][-1], "creationTime", "revision")


def revision(r, arn, number):
    for rev in found(configs, arn)["revisions"]:
        if str(rev["revision"]) == number:
            return {"arn": arn, **rev}
    raise Error(404, "NotFoundException", f"no revision {number}")


def compatible(r):
    current = mutable(found(clusters, r["query"].get("clusterArn", [""])[0]))["kafkaVersion"]
    later = VERSIONS[VERSIONS.index(current) + 1:] if current in VERSIONS else []
    return {"compatibleKafkaVersions": [{"sourceVersion": current, "targetVersions": later}]}


def untag(r, arn):
    for key in r["query"].get("tagKeys", []):
        found(tags, arn).pop(key, None)
    found(tags, arn)


def scram(r, arn, change):
    change(secrets.setdefault(found(clusters, arn) and arn, set()), r["body"].get("secretArnList", []))
    return {"clusterArn": arn}


C, CONF = "/v1/clusters/([^/]+)", "/v1/configurations/([^/]+)"
ROUTES = [
    ("POST", "/v1/clusters", create_cluster),
    ("GET", "/v1/clusters", lambda r: {"clusterInfoList": [
        c for c in clusters.values() if c["clusterName"].startswith(r["query"].get("clusterNameFilter", [""])[0])]}),
    ("GET", C, lambda r, arn: {"clusterInfo": found(clusters, arn)}),
    ("DELETE", C, lambda r, arn: clusters.pop(found(clusters, arn) and arn) and {"clusterArn": arn, "state": "DELETING"}),
    ("GET", C + "/operations", lambda r, arn: found(clusters, arn) and {
        "clusterOperationInfoList": [o for o in operations.values() if o["clusterArn"] == arn]}),
    ("GET", "/v1/operations/([^/]+)", lambda r, arn: {"clusterOperationInfo": found(operations, arn)}),
    ("GET", C + "/nodes", nodes),
    ("GET", C + "/bootstrap-brokers", lambda r, arn: {"bootstrapBrokerString": ",".join(n["endpoints"][0] + ":9092" for n in brokers(r, arn))}),
    ("PUT", C + "/reboot-broker", update("REBOOT_NODE", lambda p, b: None, versioned=False)),
    ("PUT", C + "/nodes/count", update("INCREASE_BROKER_COUNT", broker_count)),
    ("PUT", C + "/nodes/storage", update("UPDATE_BROKER_STORAGE", lambda p, b: p["brokerNodeGroupInfo"].update(
        storageInfo={"ebsStorageInfo": {"volumeSize": v.get("volumeSizeGB")} for v in b.get("targetBrokerEBSVolumeInfo", [])}))),
    ("PUT", C + "/nodes/type", update("UPDATE_BROKER_TYPE", lambda p, b: p["brokerNodeGroupInfo"].update(instanceType=b.get("targetInstanceType")))),
    ("PUT", C + "/configuration", update("UPDATE_CLUSTER_CONFIGURATION", configuration)),
    ("PUT", C + "/version", update("UPDATE_CLUSTER_KAFKA_VERSION",
                                   lambda p, b: p["currentBrokerSoftwareInfo"].update(kafkaVersion=b.get("targetKafkaVersion")))),
    ("PUT", C + "/monitoring", update("UPDATE_MONITORING", lambda p, b: p.update({k: b[k] for k in ("loggingInfo", "openMonitoring") if k in b}))),
    ("PATCH", C + "/security", update("UPDATE_SECURITY", lambda p, b: None)),
    ("POST", C + "/scram-secrets", lambda r, arn: scram(r, arn, set.update)),
    ("PATCH", C + "/scram-secrets", lambda r, arn: scram(r, arn, set.difference_update)),
    ("GET", C + "/scram-secrets", lambda r, arn: {"secretArnList": sorted(secrets.get(found(clusters, arn) and arn, ()))}),
    ("POST", "/v1/configurations", create_config),
    ("GET", "/v1/configurations", lambda r: {"configurations": [pick(c, "arn", "name", "kafkaVersions") for c in configs.values()]}),
    ("GET", CONF, lambda r, arn: pick(found(configs, arn), "arn", "name", "kafkaVersions")),
    ("PUT", CONF, lambda r, arn: {"arn": arn, "latestRevision": add_revision(found(configs, arn), r["body"])}),
    ("DELETE", CONF, lambda r, arn: configs.pop(found(configs, arn) and arn) and {"arn": arn, "state": "DELETING"}),
    ("GET", CONF + "/revisions", lambda r, arn: {"revisions": [pick(v, "creationTime", "revision") for v in found(configs, arn)["revisions"]]}),
    ("GET", CONF + "/revisions/([^/]+)", revision),
    ("GET", "/v1/kafka-versions", lambda r: {"kafkaVersions": [{"version": v, "status": "ACTIVE"} for v in VERSIONS]}),
    ("GET", "/v1/compatible-kafka-versions", compatible),
    ("GET", "/v1/tags/([^/]+)", lambda r, arn: {"tags": found(tags, arn)}),
    ("POST", "/v1/tags/([^/]+)", lambda r, arn: found(tags, arn).update(r["body"].get("tags", {}))),
    ("DELETE", "/v1/tags/([^/]+)", untag),
]


class Handler(BaseHTTPRequestHandler):
    def handle_one(self):
        url = urlsplit(self.path)
        auth = re.search(r"Credential=[^/]+/\d{8}/([^/]+)/kafka/aws4_request", self.headers.get("Authorization", ""))
        try:
            if not auth:
                raise Error(403, "ForbiddenException", "a SigV4 signature for kafka is required")
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or "{}")
            for method, pattern, handler in ROUTES:
                m = re.fullmatch(pattern, url.path)
                if method == self.command and m:
                    result = handler({"region": auth.group(1), "body": body, "query": parse_qs(url.query)}, *map(unquote, m.groups()))
                    return self.send(204 if result is None else 200, result)
            raise Error(404, "NotFoundException", f"no operation at {self.command} {url.path}")
        except Error as e:
            self.send(e.status, {"message": str(e)}, e.name)

    def send(self, status, result, error=None):
        data = b"" if result is None else json.dumps(result).encode()
        self.send_response(status)
        if error:
            self.send_header("x-amzn-ErrorType", error)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_one

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print(f"http://127.0.0.1:{server.server_port}", flush=True)
    server.serve_forever()
